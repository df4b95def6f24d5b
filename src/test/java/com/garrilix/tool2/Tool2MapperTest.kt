/*
 * Inflates every tag and layout in LayoutTagRegistry.layoutTags through DataBindingUtil with an
 * AppCompat-themed inflater. It checks each binding's class name against its tag and that bind on
 * the root returns that same binding.
 */
package com.garrilix.tool2

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Tool2MapperTest {
    /** Every registered layout inflates through the root mapper into its Impl, and bind(view) finds it by tag. */
    @Test
    fun everyRegisteredLayoutInflatesAndBindsByTag() {
        // The AppCompat theme lets layouts that use AppCompat attributes inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat))
        for ((tag, layout) in LayoutTagRegistry.layoutTags) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // The expected name is the tag without "layout/" and "_0", with underscores removed,
            // plus "bindingimpl": "layout/a_b_0" gives "abbindingimpl".
            assertEquals(tag, binding.javaClass.simpleName.lowercase(), tag.removePrefix("layout/").removeSuffix("_0").replace("_", "") + "bindingimpl")
            assertSame(binding, DataBindingUtil.bind<ViewDataBinding>(binding.root))
        }
    }
}
