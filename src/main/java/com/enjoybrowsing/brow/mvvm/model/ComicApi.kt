package com.enjoybrowsing.brow.mvvm.model

import com.enjoybrowsing.brow.mvvm.model.bean.HomeComicHistory
import com.enjoybrowsing.brow.mvvm.model.bean.Recommend
import com.enjoybrowsing.brow.mvvm.model.bean.VoucherDetail
import com.enjoybrowsing.brow.mvvm.model.bean.comment.Reply
import com.shulin.tools.bean.Bean

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The comic service's backend calls; [service] is made by the application from the base_url setting. */
interface ComicApi {
    /**
     * The three home calls take no parameters and are zipped together, so any one failing fails
     * the home page.
     */
    @GET("home/recommend")
    fun recommend(): Observable<Bean<Recommend>>

    @GET("home/history")
    fun history(): Observable<Bean<List<HomeComicHistory>>>

    @GET("voucher/detail")
    fun voucher(): Observable<Bean<VoucherDetail>>

    /**
     * commentId is sent as given, empty included.
     */
    @GET("comment/replies")
    fun replies(@Query("commentId") commentId: String): Observable<Bean<List<Reply>>>

    /** Likes (1) or unlikes (0) the reply [id]. */
    @POST("comment/like")
    fun like(@Query("id") id: String, @Query("like") like: Int): Observable<Bean<Any>>

    companion object {
        // Set in App.onCreate; reading it before then throws.
        lateinit var service: ComicApi
    }
}
