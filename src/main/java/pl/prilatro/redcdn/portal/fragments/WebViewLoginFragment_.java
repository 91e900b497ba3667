/*
 * Adds dependency, argument and view wiring to WebViewLoginFragment around the fragment lifecycle,
 * using the AndroidAnnotations view-change notifier. In onCreate it installs its own notifier and
 * registers itself. It then reads the login type and silent flag from the arguments, fetches the
 * statistics, login and event-bus singletons, calls setup(), and restores the previous notifier.
 * onCreateView keeps the root view, and onViewCreated then fires onViewChanged, which looks up the
 * toolbar, web view and progress bar before running baseFragmentSetup and setupView. The nested
 * builder puts both arguments into the bundle that the new fragment receives.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.draribex.foapp.domain.model.SocialLoginIdentityProvider;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.LoginManager_;
import pl.prilatro.redcdn.portal.managers.StatisticsController_;
import pl.prilatro.redcdn.portal.utils.EventBus_;

public final class WebViewLoginFragment_
    extends WebViewLoginFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String LOGIN_TYPE_ARG = "loginType";
    public final static String SILENT_ARG = "silent";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap wraps init_ so that registerOnViewChangedListener attaches this
        // fragment to its own notifier rather than whichever one was current; restoring it
        // afterwards hands the static slot back unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments, managers and setup() are all in place
        // when the superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup yields null
        // instead of searching a stale hierarchy.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    public static WebViewLoginFragment_.FragmentBuilder_ builder() {
        return new WebViewLoginFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Beans are keyed by class; an unknown key yields null, and putBean with an existing key
        // replaces the earlier value.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The login layout is inflated only when the superclass returns no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_web_view_login, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the three view fields releases the destroyed hierarchy while the
        // fragment object may survive; the next onViewChanged fills them again.
        contentView_ = null;
        baseFragmentToolbar = null;
        webViewLogin = null;
        loginProgressBar = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are assigned before baseFragmentSetup and setupView so both can use them; an
        // id missing from the layout leaves its field null.
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        webViewLogin = ((WebView) hasViews.internalFindViewById(R.id.web_view_login));
        loginProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.login_progress_bar));
        baseFragmentSetup();
        setupView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        // setup() runs last, once the arguments and all three services have been injected.
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after super.onViewCreated, when contentView_ is already set,
        // so internalFindViewById can resolve the ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A missing bundle or key leaves the field at its existing value; for example, a builder
        // that only calls silent(true) leaves loginType untouched.
        if (args!= null) {
            if (args.containsKey(LOGIN_TYPE_ARG)) {
                loginType = ((SocialLoginIdentityProvider) args.getSerializable(LOGIN_TYPE_ARG));
            }
            if (args.containsKey(SILENT_ARG)) {
                silent = args.getBoolean(SILENT_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // When the fragment is no longer attached to an activity, removal is skipped.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WebViewLoginFragment_.FragmentBuilder_, WebViewLoginFragment>
    {


        @Override
        public WebViewLoginFragment build() {
            WebViewLoginFragment_ fragment_ = new WebViewLoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public WebViewLoginFragment_.FragmentBuilder_ loginType(SocialLoginIdentityProvider loginType) {
            args.putSerializable(LOGIN_TYPE_ARG, loginType);
            return this;
        }

        public WebViewLoginFragment_.FragmentBuilder_ silent(boolean silent) {
            args.putBoolean(SILENT_ARG, silent);
            return this;
        }

    }

}
