/*
 * Opens the home page: one vertical list whose adapter takes the cards that HomeDataHolder builds.
 * The backend calls run on an IO thread, and the cards arrive on the main thread, replacing the
 * empty list in one step. A failed load is logged and leaves the page blank.
 */
package com.enjoybrowsing.brow.mvvm.view.activity

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.comic.main.ui.home.data.HomeDataHolder
import com.shulin.tools.base.BaseRecyclerViewAdapter
import common.tools.lib.base.BaseBindingItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The launcher: the home page's cards, made from what the backend holds. */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cards = BaseRecyclerViewAdapter<BaseBindingItem<*>>(this)
        setContentView(RecyclerView(this).apply {
            orientation = LinearLayout.VERTICAL
            setAdapter(cards)
        })
        // "home" is the page name that the cards put in their analytics events.
        HomeDataHolder.instance.load("home").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cards.items = it }, { Log.e("home", "load failed", it) })
    }
}
