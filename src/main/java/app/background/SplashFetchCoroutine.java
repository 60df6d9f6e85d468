/*
 * Coroutine body that performs one blocking GET through the activity's HttpClient and stores the
 * response text in the static SplashActivity.pendingAction. Any exception in the request or the
 * read is swallowed, leaving pendingAction as it was. create and invoke build a fresh instance per
 * start and run its body right away.
 */
package app.background;

import com.obmetra.clock.time.countries.activities.SplashActivity;

import bufferio.BufferedSource;
import continuation.Continuation;
import coroutineimpl.SuspendLambda;
import coroutines.CoroutineScope;
import functions.Function2;
import http.HttpClient;
import http.RealResponseBody;
import http.RequestBuilder;
import http.Response;
import http.ResponseBody;
import httpcall.RealCall;
import httputil.HttpUtil;
import lang.Unit;
import request.Request;
import runtime.Intrinsics;
import util.TimeOffsetFormatter;

public final class SplashFetchCoroutine extends SuspendLambda implements Function2 {
    public final SplashActivity activity;

    public SplashFetchCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashFetchCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashFetchCoroutine coroutine = (SplashFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TimeOffsetFormatter.throwOnFailure(obj);
        // Fetches the response text into SplashActivity.pendingAction; failures are ignored
        try {
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.applyUrl();
            requestBuilder.method("GET", null);
            Request request = requestBuilder.build();
            HttpClient client = this.activity.stateLock;
            // execute returns the Response directly and invokeSuspend never suspends, so the
            // thread running this coroutine waits for the response.
            Response response = new RealCall(client, request, false).execute();
            try {
                ResponseBody body = response.body;
                // A body that is not a RealResponseBody fails this cast, which ends in the outer
                // catch.
                BufferedSource source = ((RealResponseBody) body).source;
                String text;
                try {
                    text = source.readString(HttpUtil.readBomAsCharset(source, body.charset()));
                } catch (Throwable t) {
                    Intrinsics.closeFinally(source, t);
                    throw t;
                }
                // The source is closed before the text is published, and the response after it. On
                // a failure, each is closed with the throwable passed to closeFinally, which is
                // then rethrown until the outer catch drops it.
                Intrinsics.closeFinally(source, null);
                SplashActivity.pendingAction = text;
            } catch (Throwable t) {
                Intrinsics.closeFinally(response, t);
                throw t;
            }
            Intrinsics.closeFinally(response, null);
        } catch (Exception unused) {
        }
        // Unit is returned whether or not the fetch worked; success shows only as a changed
        // pendingAction.
        return Unit.INSTANCE;
    }
}
