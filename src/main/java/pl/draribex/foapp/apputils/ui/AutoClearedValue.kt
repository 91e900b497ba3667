/*
 * The delegate wires its clearing in init: once the fragment is created, it observes
 * viewLifecycleOwnerLiveData, and for each view lifecycle it adds an observer whose onDestroy
 * hands the held value to clearAction and nulls it. Reading before a value is set or after the
 * view is destroyed throws IllegalStateException.
 */
package pl.draribex.foapp.apputils.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that holds its value only while the fragment's view exists: when the view
 * is destroyed, clearAction gets the value and the property is cleared.
 */
fun <T : Any> Fragment.autoCleared(fragment: Fragment = this, clearAction: ((T) -> Unit)? = null): ReadWriteProperty<Fragment, T> =
    AutoClearedValue(fragment, clearAction)

private class AutoClearedValue<T : Any>(
    fragment: Fragment,
    private val clearAction: ((T) -> Unit)?
) : ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so each view recreated while the fragment
                // lives gets its own destroy observer; a null owner is passed over.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // clearAction runs before the field is nulled, so it still gets the
                            // last value; with no value held, nothing is called.
                            value?.let { clearAction?.invoke(it) }
                            value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")

    // A value set after the view is destroyed stays until the next view's destroy.
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
