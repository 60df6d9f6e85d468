/*
 * Hands straight over to the activity's loadAndNavigate, adding no work of its own.
 */
package app.background

import com.obmetra.clock.time.countries.activities.SplashActivity

suspend fun SplashWaitCoroutine(activity: SplashActivity) {
    activity.loadAndNavigate()
}
