/*
 * Base activity that ties an Rx disposable container to the activity lifecycle and can recreate
 * itself by finishing and relaunching with its own intent.
 */
package pl.draribex.foapp.view.mobile.gui

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    protected val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // From API 24 on, reapplies the application context's configuration over the base
            // context's.
            applyOverrideConfiguration(this.applicationContext.resources.configuration)
        }
    }

    override fun onRestart() {
        Timber.d("onRestart()")
        super.onRestart()
    }

    override fun onStop() {
        Timber.d("onStop()")
        // Clearing keeps the container usable after a restart, while dispose in onDestroy makes
        // any later additions be disposed at once.
        disposables.clear()
        super.onStop()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        disposables.dispose()
        super.onDestroy()
    }

    fun restartActivity() {
        finish()
        startActivity(intent)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { f -> fragmentTransaction.reattach(f) }
        fragmentTransaction.commit()
    }
}
