package pl.draribex.foapp.apputils.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that ignores a value equal to the one it already holds.
 */
class DistinctUntilChangeLiveData<T> : MutableLiveData<T>() {

    override fun setValue(value: T?) {
        if (isInitialized && value == getValue()) return
        super.setValue(value)
    }

}
