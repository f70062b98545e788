package com.velvino.core.livetv.ui

import androidx.fragment.app.Fragment

/**
 * The live TV schedule page. The paywall and the home tabs check for it: over it they keep the
 * toolbar and the bottom menu, and only the live TV banner is hidden.
 */
class LiveTvScheduleFragment : Fragment()
