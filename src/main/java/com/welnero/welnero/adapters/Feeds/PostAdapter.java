/*
 * Fills a feed RecyclerView with a main stories row at the top, ad rows, a suggested-users row and
 * post rows, and maps each adapter position to an index in postList; in single-post mode it shows
 * only one post row. A post row is filled from its Post and then from live Firebase Realtime
 * Database listeners for the author, likes and favourites. The removers for those listeners are
 * kept per holder in postListeners and run when the holder is bound again. Nested story and
 * suggestion adapters are kept in fields so updateAndNotifyDataSetChanged can pass new lists to
 * them. Taps are forwarded to OnPostListener, which the click lambdas call without a null check.
 */
package com.welnero.welnero.adapters.Feeds;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.jaychang.st.SimpleText;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.UserSuggestionsActivity;
import com.welnero.welnero.helpers.AdViewHolder;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.FeedStory;
import com.welnero.welnero.models.feeds.Post;
import com.welnero.welnero.models.feeds.PostUser;

import im.ene.toro.CacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As a CacheManager it lets toro key saved playback by adapter position, which is also each post
 * row's player order.
 */
public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CacheManager {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder gives any code it does not
     * list the post layout.
     */
    private static final int AD = 0;
    private static final int POST = 1;
    private static final int STORIES_MAIN = 2;
    private static final int SUGGESTED_USERS = 4;

    private static final int STORIES_REP = 5;

    /**
     * Its uid picks the favourites node that updateFavouriteButton reads.
     */
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    // database listeners attached for each post row, removed when the row is bound again
    private final Map<PostViewHolder, List<Runnable>> postListeners = new HashMap<>();


    /**
     * Called by every post click handler, so it needs a value before a post row is tapped.
     */
    private OnPostListener listener;
    private List<Post> postList;
    private Context context;
    private OnSuggestedUserListener suggestedUserListener;

    /**
     * Each holds the adapter made at the latest bind of its row; it is null until then, which
     * updateAndNotifyDataSetChanged checks.
     */
    private StoryAdapter storyAdapterMain;
    private StoryAdapter storyAdapterRep;
    private SuggestedUserAdapter suggestedUserAdapter;

    private List<String> suggestedUserKeyList;
    private List<FeedStory> storyList;
    /**
     * When true there is exactly one row, a post row showing postList index 0, with no stories,
     * ads or suggestions.
     */
    private boolean singlePost;

    public PostAdapter(Context context, List<FeedStory> storyList,List<Post> postList,List<String> suggestedUserKeyList, boolean singlePost) {
        this.context = context;
        this.postList = postList;
        this.storyList = storyList;
        this.singlePost = singlePost;
        this.suggestedUserKeyList = suggestedUserKeyList;
    }



    public void setListener(OnPostListener listener) {
        this.listener = listener;
    }

    public void setSuggestedUserListener(OnSuggestedUserListener suggestedUserListener) {
        this.suggestedUserListener = suggestedUserListener;
    }


    /**
     * Nested adapters made by earlier binds get the new lists directly; rows not bound yet pick
     * the lists up from the fields when they are bound.
     */
    public void updateAndNotifyDataSetChanged(List<FeedStory> storyList, List<Post> postList, List<String> suggestedUserKeyList) {
        this.postList = postList;
        this.storyList = storyList;
        this.suggestedUserKeyList = suggestedUserKeyList;
        notifyDataSetChanged();
        if(storyAdapterMain != null)
            storyAdapterMain.updateAndNotifyDataSetChanged(storyList);
        if(storyAdapterRep != null)
            storyAdapterRep.updateAndNotifyDataSetChanged(storyList);
        if(suggestedUserAdapter != null)
            suggestedUserAdapter.updateAndNotifyDataSetChanged(suggestedUserKeyList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View holder creation
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The two story rows and the suggestions row share the horizontal list layout and holder.
        switch (viewType){
            case AD:
                View v = inflater.inflate(R.layout.row_ad, parent, false);
                return new AdViewHolder(v);
            case STORIES_MAIN:
            case SUGGESTED_USERS:
            case STORIES_REP:
                v = inflater.inflate(HorizontalListViewHolder.LAYOUT_RES, parent, false);
                return new HorizontalListViewHolder(v);
            default:
                v = inflater.inflate(PostViewHolder.LAYOUT_RES, parent, false);
                return new PostViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Post rows first turn the adapter position into a postList index; a negative index,
        // meaning no posts, leaves the row unbound.
        switch (getItemViewType(position)){
            case SUGGESTED_USERS:
                bindSuggestedUsersViewHolder((HorizontalListViewHolder)holder);
                break;
            case AD:
                bindAdViewHolder((AdViewHolder)holder);
                break;
            case STORIES_MAIN:
                bindMainStoriesViewHolder((HorizontalListViewHolder)holder);
                break;
            case STORIES_REP:
                bindRepStoriesViewHolder((HorizontalListViewHolder)holder);
                break;
            default:
                int postPosition = getPostPositionAt(position);
                if(postPosition < 0) return;
                bindPostViewHolder((PostViewHolder)holder, postPosition);
                break;
        }
    }

    /**
     * A new AdRequest is built on every bind, so each rebind of an ad row loads again.
     */
    private void bindAdViewHolder(AdViewHolder holder) {
        // load ads
        holder.getAdLoader(context).loadAd(new AdRequest.Builder().build());
    }

    /**
     * A new StoryAdapter is made on every bind and replaces storyAdapterMain, so the field follows
     * the latest bound main stories row.
     */
    private void bindMainStoriesViewHolder(HorizontalListViewHolder holder){
        holder.tvTitle.setVisibility(View.GONE);
        holder.itemView.setBackgroundColor(Color.WHITE);
        //init list
        storyAdapterMain = new StoryAdapter(storyList, true);
        holder.rvList.setAdapter(storyAdapterMain);
        holder.rvList.setNestedScrollingEnabled(false);
        holder.rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    private void bindRepStoriesViewHolder(HorizontalListViewHolder holder){
        holder.tvTitle.setVisibility(View.VISIBLE);
        holder.tvTitle.setText(R.string.title_recent_stories);
        holder.itemView.setBackgroundResource(R.drawable.bg_suggestions);
        //init list
        storyAdapterRep = new StoryAdapter(storyList, false);
        holder.rvList.setAdapter(storyAdapterRep);
        holder.rvList.setNestedScrollingEnabled(false);
        holder.rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // With no stories every direct child of the row is hidden; the row itself stays in the
        // list.
        if(storyList.size() <= 0) holder.hideAll();
    }

    /**
     * Each bind makes a new SuggestedUserAdapter and sets tvTitle, tvAction and rvList visible
     * before the empty check can hide the row's children.
     */
    private void bindSuggestedUsersViewHolder(HorizontalListViewHolder holder) {
        holder.tvTitle.setVisibility(View.VISIBLE);
        holder.tvTitle.setText(R.string.title_suggestions);
        holder.itemView.setBackgroundResource(R.drawable.bg_suggestions);

        // action view
        holder.tvAction.setVisibility(View.VISIBLE);
        holder.tvAction.setText(R.string.title_view_all);
        holder.tvAction.setOnClickListener(view -> UserSuggestionsActivity.newInstance(context));

        // init recyclerview
        suggestedUserAdapter = new SuggestedUserAdapter(context, suggestedUserKeyList);
        holder.rvList.setVisibility(View.VISIBLE);
        holder.rvList.setNestedScrollingEnabled(false);
        holder.rvList.setAdapter(suggestedUserAdapter);
        // The nested adapter gets the listener set at bind time; a listener set later reaches it
        // only after this row is bound again.
        suggestedUserAdapter.setListener(suggestedUserListener);
        holder.rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // hide if empty
        if (suggestedUserKeyList.size() <= 0) holder.hideAll();
    }

    /**
     * Runs the removers that listen stored for this holder, so listeners from the post it showed
     * before stop writing into it, then fills it for postList[position].
     */
    private void bindPostViewHolder(PostViewHolder holder, int position) {
        List<Runnable> previous = postListeners.remove(holder);
        if (previous != null) for (Runnable remove : previous) remove.run();
        Post post = postList.get(position);
        // binding type
        holder.bind(position, post);

        // One media item hides the page indicator; two or more show it, e.g. three items give
        // three pages to swipe.
        if (post.getMedias().size() > 0) {
            NestedMediaAdapter adapter = new NestedMediaAdapter(post.getMedias());
            // A tap on the media sends a like click with the like state shown before the tap.
            adapter.setOnClickListener(() -> listener.onBtnLikeClicked(post, holder.wasLiked));
            holder.containerMedia.setAdapter(adapter);
            holder.containerMedia.setVisibility(View.VISIBLE);
            holder.pageIndicator.attachTo(holder.containerMedia);
            if(post.getMedias().size() > 1){
                holder.pageIndicator.setVisibility(View.VISIBLE);
            }else holder.pageIndicator.setVisibility(View.GONE);
        } else holder.containerMedia.setVisibility(View.GONE);

        if (post.getLocation() != null && !post.getLocation().isEmpty()) {
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(post.getLocation());
        } else holder.tvAddress.setVisibility(View.GONE);

        // 3 comments give "View all 3 comments"; exactly 1 keeps the singular "View all 1
        // comment".
        if (post.getComments() > 0) {
            // init comments label
            String label = String.format("View all %s comment", post.getComments());
            if (post.getComments() != 1)
                label += "s";
            holder.tvAllComments.setText(label);
            holder.tvAllComments.setVisibility(View.VISIBLE);
        } else holder.tvAllComments.setVisibility(View.GONE);

        // time ago
        long time = post.getTime().getTime();
        // The post time in epoch milliseconds is turned into relative text by Helper.
        holder.tvTimeAgo.setText(Helper.getInstance().getTimeAgo(time));

        // This runs after layout, so the measured width is known. Height follows the post's ratio:
        // a width of 1080 and a ratio of 0.75 give a height of 810.
        // It runs once: a rebound row adds a listener for its new post, and one left from the old
        // post (another ratio) would set the other height on every layout, for ever.
        holder.containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            holder.containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int width = holder.containerLayout.getMeasuredWidth();
            double imageRatio = post.getImageRatio();
            int height = (int) (width * imageRatio);

            // set layout width & height, only when they change: setting them lays out again and
            // calls this listener once more, which otherwise never ends
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            if (holder.containerLayout.getLayoutParams().width != width
                    || holder.containerLayout.getLayoutParams().height != height)
            holder.containerLayout.setLayoutParams(params);
          }
        });


        // Posts without a user id stop here, so they get no author, like or favourite listeners
        // and no click handlers.
        if (post.getUserId() == null) return;

        // get user
        listen(holder, FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(post.getUserId()), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                PostUser user = new PostUser(dataSnapshot);
                configUser(holder, post, user, post.getCaption());
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // setup btn clicks
        holder.btnDynamicShare.setOnClickListener(view-> listener.onBtnDynamicShareClicked(context, post));
        // Each handler captures this bind's post; a rebind replaces them all, so a tap goes to the
        // post the row shows now.
        holder.btnPostComments.setOnClickListener(view -> listener.onBtnCommentClicked(post));
        holder.btnPostFavourite.setOnClickListener(view -> listener.onBtnFavouriteClicked(post, holder.wasFavourite));
        holder.btnPostLikes.setOnClickListener(view -> listener.onBtnLikeClicked(post, holder.wasLiked));
        holder.btnPostOptions.setOnClickListener(view -> listener.onOptionsClicked(post));
        holder.btnPostShared.setOnClickListener(view -> listener.onBtnShareClicked(post));
        holder.tvAddress.setOnClickListener(view -> listener.onAddressClicked(post));
        holder.tvAllComments.setOnClickListener(view -> listener.onBtnCommentClicked(post));
        holder.tvLikesCount.setOnClickListener(view -> listener.onLikesCountClicked(post));

        // Like state is looked up for every post. With no likes the count label is hidden.
        updateLikeButton(holder, post);
        // This sets visibility from the post's own count at once; the likes listener sets it again
        // and fills the text when data arrives.
        holder.tvLikesCount.setVisibility(post.getLikes() > 0 ? View.VISIBLE : View.GONE);

        updateFavouriteButton(holder, post);
    }


    /**
     * Watches likes/<post key> and treats the post as liked when that node has a child named by
     * the signed-in uid. The user is read once, at call time; with no signed-in user the callback
     * changes nothing.
     */
    private void updateLikeButton(PostViewHolder holder, Post post) {
        FirebaseUser currentUser = FirebaseManager.getInstance().getAuth().getCurrentUser();
        ValueEventListener likesListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (currentUser != null) {
                    if (dataSnapshot.hasChild(currentUser.getUid())) {
                        holder.btnPostLikes.setImageResource(R.drawable.ic_post_liked);
                        holder.wasLiked = true;
                    } else {
                        holder.btnPostLikes.setImageResource(R.drawable.ic_post_unliked);
                        holder.wasLiked = false;
                    }

                    holder.tvLikesCount.setVisibility(post.getLikes() == 0 ? View.GONE : View.VISIBLE);
                    if (post.getLikes() == 0)
                        return;

                    // The count comes from the Post model, not the snapshot: 2 gives "2 likes", 1
                    // gives "1 like".
                    String label = String.format("%s like", post.getLikes());
                    if (post.getLikes() != 1)
                        label += "s";
                    holder.tvLikesCount.setText(label);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        // check if user likes
        listen(holder, FirebaseManager.getInstance().getDatabaseFor(FireKey.likes).child(post.getKey()), likesListener);
    }

    /**
     * Watches favouritePosts/<signed-in uid> and marks the post as a favourite when that node has
     * a child named by the post key; wasFavourite then goes to the favourite click.
     */
    private void updateFavouriteButton(PostViewHolder holder,Post post) {
        ValueEventListener favouritesListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChild(post.getKey())) {
                    holder.wasFavourite = true;
                    holder.btnPostFavourite.setImageResource(R.drawable.ic_post_favourited);
                } else {
                    holder.wasFavourite = false;
                    holder.btnPostFavourite.setImageResource(R.drawable.ic_post_unfavourited);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        // check if user favourited post
        listen(holder, FirebaseManager.getInstance().getDatabaseFor(FireKey.favouritePosts).child(mAuth.getUid()), favouritesListener);
    }

    /**
     * Adds the listener and stores a remover for it under the holder, creating the holder's list
     * on first use; bindPostViewHolder runs and drops that list on the next bind.
     */
    private void listen(PostViewHolder holder, DatabaseReference ref, ValueEventListener valueListener) {
        List<Runnable> list = postListeners.get(holder);
        if (list == null) {
            list = new ArrayList<>();
            postListeners.put(holder, list);
        }
        list.add(() -> ref.removeEventListener(valueListener));
        ref.addValueEventListener(valueListener);
    }

    /**
     * Runs from the author listener, so it can run many times for one bind; each run builds the
     * caption text anew.
     */
    private void configUser(PostViewHolder holder, Post post,PostUser user, String caption) {
        holder.userIcon.configUserIcon(user, 1, false, false);
        holder.tvTopUsername.setText(user.getUsername());

        holder.tvTopUsername.setOnClickListener(view -> listener.onUserClicked(post));

        // The caption line is the username, a space and the caption. Words starting with # or @
        // are coloured, and a tap passes the word without its first character, e.g. "#food" sends
        // "food". The first occurrence of the username is bold and opens the author.
        if (caption != null && !caption.isEmpty()) {
            // mention string
            SimpleText str = SimpleText.from(user.getUsername() + " " + caption)
                    .allStartWith("#")
                    .textColor(R.color.colorButtonDefault)
                    .onClick(holder.tvBottomUsername, ((text, range, data) ->
                            listener.onHashTagClicked(text.toString().substring(1))))
                    .allStartWith("@")
                    .textColor(R.color.colorButtonDefault)
                    .onClick(holder.tvBottomUsername, ((text, range, data) ->
                            listener.onMentionUserClicked(text.toString().substring(1))))
                    .first(user.getUsername())
                    .bold()
                    .textColor(android.R.color.black)
                    .onClick(holder.tvBottomUsername, ((text, range, data) -> listener.onUserClicked(post)));
            holder.tvBottomUsername.setText(str);
            // show if  not empty
            holder.tvBottomUsername.setVisibility(View.VISIBLE);
        } else holder.tvBottomUsername.setVisibility(View.GONE);
    }

    /**
     * Rows are the posts, one main stories row, the ad count, and one suggestions row when there
     * are more than 3 posts: 6 posts give 6 + 1 + 2 + 1 = 10; 0 posts give 0 + 1 + 1 = 2.
     */
    @Override
    public int getItemCount() {
        if(singlePost) return 1;
        int count = postList.size() + 1 + getAdsCount();
        // one more row for suggested users when there are enough posts
        return postList.size() > 3 ? count + 1 : count;
    }

    /**
     * Checks run in order, so position 0 is the stories row and position 5 becomes suggestions
     * before it can be an ad. With 6 posts: 0 stories, 2 ad, 5 suggestions, 8 ad, and 1, 3, 4, 6,
     * 7, 9 posts.
     */
    @Override
    public int getItemViewType(int position) {
        // detect ads
        if(singlePost) return POST;
        else if(position == 0) return STORIES_MAIN;
        else if(postList.size() > 3 && position == 5) return SUGGESTED_USERS;
        else if(shouldDisplayAdAt(position)) return AD;
        return POST;
    }

    /**
     * With no posts position 1 is an ad. Position 2 is one whatever the count. With exactly 3
     * posts position 5 is one. With more than 4 posts, any position p where p + 1 is a multiple of
     * 3 is one.
     */
    private boolean shouldDisplayAdAt(int position) {
        if(postList.isEmpty() && position == 1) return true;
        if(position == 2) return true;
        if(postList.size() == 3 && position == 5) return true;
        if(postList.size() > 4) return (position + 1) % 3 == 0;
        return false;
    }


    /**
     * Subtracts the stories row and one ad for each full group of three positions. With 6 posts:
     * position 1 gives 0, position 4 gives 4 - 1 - 1 = 2, and position 9 gives 9 - 1 - 3 = 5, the
     * last post.
     */
    private int getPostPositionAt(int adapterPosition) {
        if(singlePost) return adapterPosition;
        // there is no post
        if(postList.isEmpty()) return -1;
        if(adapterPosition == 1) return 0;
        // one position for the main stories row, one in every three for ads
        int adsCount = (adapterPosition / 3);
        return adapterPosition - 1 - adsCount;
    }

    /**
     * Half the posts minus one, but at least one: 6 posts give 2, and 3 posts give max(1, 0) = 1.
     */
    private int getAdsCount() {
        if(singlePost) return 0;
        // at least one ads
        return Math.max(1, postList.size() / 2 - 1);
    }

    /**
     * The order, which is the adapter position, is its own key; getOrderForKey reverses that and
     * returns null for any key that is not an Integer.
     */
    @Override
    public Object getKeyForOrder(int order) {
        return order;
    }

    @Override
    public Integer getOrderForKey(@NonNull Object key) {
        return key instanceof Integer ? (Integer) key : null;
    }


    // needed for this adapter only
    static class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shared by the main stories, recent stories and suggestions rows; each bind method sets
         * the title, background and adapter for its row.
         */
        static final int LAYOUT_RES = R.layout.row_horizontal_list;

        @BindView(com.welnero.WelneRo.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_action)
        TextView tvAction;
        @BindView(R.id.rv_list)
        RecyclerView rvList;

        HorizontalListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hides each direct child of the item view but leaves the item view's own visibility as it
         * is.
         */
        void hideAll() {
            ViewGroup parent = (ViewGroup) itemView;
            for (int i = 0; i < parent.getChildCount(); i++)
                parent.getChildAt(i).setVisibility(View.GONE);
        }
    }



}
