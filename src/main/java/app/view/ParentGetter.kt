/*
 * Holds an unbound ViewParent.getParent reference, usable as a function.
 */
package app.view

import android.view.ViewParent

object ParentGetter {

    val PARENT_GETTER = ViewParent::getParent

}
