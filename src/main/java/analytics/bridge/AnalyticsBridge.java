/*
 * Adapts an f1_2 instance to the f2_2 interface by forwarding each call to the f1_2 held in
 * service. Methods a, b, c and g return the result of one direct call on service. The void methods
 * G, h, h0, j and w wrap their arguments, together with service itself, in a new task object
 * (n1_2, r1_2, k1_2 or j1_2) and pass it to service.f. The String getters d, e, f and i each pair
 * a fresh s0_2 receiver with an o1_2 that carries its own integer selector, pass that to
 * service.f, then read the receiver and cast the value to String.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.s0_2;

import java.util.List;
import java.util.Map;

import p5.f2_2;

public final class AnalyticsBridge implements f2_2 {
	/**
	 * Set once by the constructor and shared by every method. Null is not rejected here, but each
	 * getClass() call below throws NullPointerException on it before any task is built.
	 */
	public final f1_2 service;

	public AnalyticsBridge(f1_2 service) {
		this.service = service;
	}

	@Override
	public final void G(String str) {
        f1_2 analyticsService = this.service;
        analyticsService.getClass();
		// G and w both build an n1_2 and differ only in this trailing 0 versus 1.
		analyticsService.f(new n1_2(analyticsService, str, 0));
	}

	@Override
	public final long a() {
		return this.service.b();
	}

	@Override
	public final List b(String str, String str2) {
		return this.service.d(str, str2);
	}

	@Override
	public final Map c(String str, String str2, boolean z) {
		return this.service.e(str, str2, z);
	}

	@Override
	public final String d() {
        f1_2 analyticsService = this.service;
        analyticsService.getClass();
		s0_2 receiver = new s0_2();
		analyticsService.f(new o1_2(analyticsService, receiver, 4));
		// The receiver is read only after the task has been passed to service.f. c0 gets 500L
		// here, as it does in f and i.
		return (String) s0_2.u0(receiver.c0(500L), String.class);
	}

	@Override
	public final String e() {
        f1_2 analyticsService = this.service;
        analyticsService.getClass();
		s0_2 receiver = new s0_2();
		analyticsService.f(new o1_2(analyticsService, receiver, 2));
		// Unlike d, f and i, this read passes 50L to c0.
		return (String) s0_2.u0(receiver.c0(50L), String.class);
	}

	@Override
	public final String f() {
        f1_2 analyticsService = this.service;
        analyticsService.getClass();
		s0_2 receiver = new s0_2();
		analyticsService.f(new o1_2(analyticsService, receiver, 0));
		return (String) s0_2.u0(receiver.c0(500L), String.class);
	}

	@Override
	public final int g(String str) {
		return this.service.a(str);
	}

	@Override
	public final void h(String str, String str2, Bundle bundle) {
        f1_2 analyticsService = this.service;
        analyticsService.getClass();
		analyticsService.f(new r1_2(analyticsService, str, str2, bundle, true));
	}

	@Override
	public final void h0(Bundle bundle) {
        f1_2 analyticsService = this.service;
        analyticsService.getClass();
		analyticsService.f(new k1_2(analyticsService, bundle, 0));
	}

	@Override
	public final String i() {
        f1_2 analyticsService = this.service;
        analyticsService.getClass();
		s0_2 receiver = new s0_2();
		analyticsService.f(new o1_2(analyticsService, receiver, 3));
		return (String) s0_2.u0(receiver.c0(500L), String.class);
	}

	@Override
	public final void j(String str, String str2, Bundle bundle) {
        f1_2 analyticsService = this.service;
        analyticsService.getClass();
		analyticsService.f(new j1_2(analyticsService, str, str2, bundle, 0));
	}

	@Override
	public final void w(String str) {
        f1_2 analyticsService = this.service;
        analyticsService.getClass();
		analyticsService.f(new n1_2(analyticsService, str, 1));
	}
}
