/*
 * Provides a Fragment delegate that creates a ViewBinding on first access from the fragment's root
 * view and reuses it while the view exists. The property observes the view lifecycle and drops the
 * binding when that lifecycle is destroyed, so the next view builds a new binding.
 */
package com.velvino.core.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T) : ReadOnlyProperty<Fragment, T> {

    class BindingProperty: ReadOnlyProperty<Fragment,T>, DefaultLifecycleObserver {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            var binding = this.binding
            if(binding == null) {
                binding = factory(requireView())
                // isAtLeast(INITIALIZED) is false only for DESTROYED, so a binding built after the
                // view is destroyed is still returned but never cached.
                if(viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    viewLifecycleOwner.lifecycle.addObserver(this)
                    this.binding = binding
                }
            }
            return binding
        }

        /**
         * Clearing here stops the binding from holding a destroyed view; the next getValue
         * rebuilds it through the factory.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }
    return BindingProperty()
}
