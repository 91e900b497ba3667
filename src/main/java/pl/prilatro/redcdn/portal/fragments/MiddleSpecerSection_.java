/*
 * Supplies MiddleSpecerSection with its layout and toolbar through AndroidAnnotations. onCreate
 * registers onViewChanged with this fragment's notifier and resolves the statistics controller.
 * onCreateView keeps the parent's view or inflates the middle spacer layout. onViewCreated fires
 * the notifier, so the toolbar is bound and baseFragmentSetup runs, and onDestroyView clears both
 * view references again.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.StatisticsController_;

@SuppressWarnings("unused")
public final class MiddleSpecerSection_
    extends MiddleSpecerSection
    implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is replaced only while init_ registers this listener, then restored
    // after the parent's onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null while no content view exists, before onCreateView and after onDestroyView.
    return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // The spacer layout is used only when the parent returns no view.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.section_middle_spacer, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    baseFragmentToolbar = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The controller is resolved in onCreate, so it is set before any view callback runs.
    statisticsController = StatisticsController_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static MiddleSpecerSection_.FragmentBuilder_ builder() {
    return new MiddleSpecerSection_.FragmentBuilder_();
  }

  public <T> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
    // The toolbar is bound just above, before the base setup runs.
    baseFragmentSetup();
  }

  public void removeSelf() {
    // Skips removal once the fragment is detached, because getActivity then returns null.
    if (getActivity() != null) {
      super.removeSelf();
    }
  }

  @SuppressWarnings("unused")
  public static class FragmentBuilder_
      extends FragmentBuilder<MiddleSpecerSection_.FragmentBuilder_, MiddleSpecerSection> {


    @Override
    public MiddleSpecerSection build() {
      MiddleSpecerSection_ fragment_ = new MiddleSpecerSection_();
      // The arguments collected by the builder become the fragment's arguments bundle.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
