/*
 * Detaching then attaching a fragment in one transaction recreates its view.
 */
@file:JvmName("BaseActivityKt")

package pl.draribex.foapp.view.mobile.gui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

fun FragmentTransaction.reattach(f: Fragment) = this.detach(f).attach(f)
