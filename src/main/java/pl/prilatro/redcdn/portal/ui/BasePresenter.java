/*
 * Keeps a reference to the attached view and collects Rx subscriptions so that detach disposes
 * them all. attach must run before detach or bindToLifecycle, because the container is only
 * created in attach.
 */
package pl.prilatro.redcdn.portal.ui;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<UI> implements Presenter<UI> {

    protected UI view;
    private CompositeDisposable subscriptionList;

    @Override
    public void attach(UI view) {
        this.view = view;
        subscriptionList = new CompositeDisposable();
    }

    @Override
    public void detach() {
        subscriptionList.dispose();
        this.view = null;
    }

    protected void bindToLifecycle(Disposable disposable) {
        subscriptionList.add(disposable);
    }
}
