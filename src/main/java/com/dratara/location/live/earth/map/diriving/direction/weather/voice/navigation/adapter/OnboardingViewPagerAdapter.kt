/*
 * Adapts a fixed list of fragments to a ViewPager2: the count is the list size, and each position
 * returns the fragment at that index.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingViewPagerAdapter(private val fragments: List<Fragment>,fragmentManager: FragmentManager,lifecycle: Lifecycle):
    FragmentStateAdapter(fragmentManager,lifecycle) {


    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
