package com.enjoybrowsing.brow.mvvm.view.activity

import android.app.Activity

// The pages that the home page's buttons open; the manifest gives each its title.

class CategoryActivity : Activity()

/**
 * These add nothing to Activity; each only gives a home button a distinct page to open.
 */
class LeaderboardActivity : Activity()

class HomeVipActivity : Activity()

class Vip2Activity : Activity()

class SpecialEventActivity : Activity()

class WelfareActivity : Activity()
