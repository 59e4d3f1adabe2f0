/*
 * Callback interfaces for asynchronous work: the outer one signals completion with no value, and
 * each nested one hands back a single model object (user, post, news item or story) when done.
 */
package com.welnero.welnero.custom;

import com.welnero.welnero.models.News;
import com.welnero.welnero.models.feeds.FeedStory;
import com.welnero.welnero.models.feeds.Post;
import com.welnero.welnero.models.feeds.PostUser;

public interface CompletionHandler {
    void onComplete();

    interface UserCompletionHandler {
        void onComplete(PostUser user);
    }

    interface PostCompletionHandler {
        void onComplete(Post post);
    }

    interface NewsCompletionHandler {
        void onComplete(News news);
    }

    interface StoryCompletionHandler {
        void onComplete(FeedStory story);
    }

}
