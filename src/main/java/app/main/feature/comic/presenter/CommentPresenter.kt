package app.main.feature.comic.presenter

import com.enjoybrowsing.brow.mvvm.model.ComicApi
import com.shulin.tools.bean.Bean

import io.reactivex.Observable

/**
 * Maps the like flag onto the backend's 1 or 0 parameter.
 */
class CommentPresenter {
    /** Likes ([like] true) or unlikes the reply [id] on the backend. */
    fun likeComment(id: String, like: Boolean): Observable<Bean<Any>> = ComicApi.service.like(id, if (like) 1 else 0)
}
