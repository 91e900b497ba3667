/*
 * A BaseFragment subclass that adds no fields or behaviour of its own.
 */
package pl.prilatro.redcdn.portal.fragments;

public class MiddleSpecerSection extends BaseFragment {
}
