/*
 * Fragment that shows only the section_top_spacer layout.
 */
package pl.prilatro.redcdn.portal.fragments;

import org.androidannotations.annotations.EFragment;

import pl.prilatro.redcdn.portal.R;

@EFragment(R.layout.section_top_spacer)
public class TopSpecerSection extends BaseFragment {

}
