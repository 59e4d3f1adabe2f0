/*
 * Shows one tagged place: a map marker, a round preview image and a three-column grid of posts
 * whose location field equals the place's key. newInstance serializes the Suggestion to JSON in
 * the intent; onCreate decodes it, sets up the map and adapter, then queries the posts once. The
 * map arrives through onMapReady and the posts through the query callback, in either order, and
 * setupMapView runs from both so whichever finishes second places the marker. The activity's
 * lifecycle callbacks are forwarded to the MapView.
 */
package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.Profile.ProfilePostsAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.Post;
import com.welnero.welnero.models.feeds.PostMedia;
import com.welnero.welnero.models.feeds.Suggestion;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GeoTagActivity extends BaseActivity implements OnMapReadyCallback {

    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";
    /**
     * Extra carrying the Suggestion as Gson JSON, written by newInstance and decoded in onCreate.
     */
    private static final String INTENT_KEY = "IntentKey";
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_preview)
    CircleImageView ivPreview;
    @BindView(R.id.rv_posts)
    RecyclerView rvPosts;
    /**
     * Null until onMapReady, which setupMapView checks before placing a marker.
     */
    private GoogleMap googleMap;
    private Suggestion suggestion;
    /**
     * Created in the constructor so the adapter built in configureLayout and the query callback
     * share one list.
     */
    private List<Post> posts;
    private ProfilePostsAdapter postsAdapter;
    /**
     * The MapView's own saved state from a previous instance, or null on a fresh start.
     */
    private Bundle mapViewBundle;

    public GeoTagActivity() {
        posts = new ArrayList<>();
    }

    public static void newInstance(final Context context, final Suggestion suggestion) {
        final Intent intent = new Intent(context, GeoTagActivity.class);
        intent.putExtra(INTENT_KEY, new Gson().toJson(suggestion));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_tag);
        ButterKnife.bind(this);

        if (getIntent().getStringExtra(INTENT_KEY) != null) {
            suggestion = new Gson().fromJson(getIntent().getStringExtra(INTENT_KEY), Suggestion.class);
        }
        // Without a suggestion onCreate stops after inflating: no title, map setup or post query
        // happen.
        if (suggestion == null) {
            return;
        }
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }

        actionBar.setTitle(suggestion.getTitle()).setBackEnabled(true, this::onBackPressed);
        configureLayout();
        fetchRelatedPosts();
    }

    private void configureLayout() {
        // MapView.onCreate has to run before getMapAsync; the nested bundle restores the map's own
        // saved state.
        mapView.onCreate(mapViewBundle);
        mapView.getMapAsync(this);

        postsAdapter = new ProfilePostsAdapter(this, posts);
        // Tapping a grid cell opens that post on its own screen.
        postsAdapter.setListener(post -> {
            SinglePostActivity.newInstance(this, post);
        });
        rvPosts.setLayoutManager(new GridLayoutManager(this, 3));
        rvPosts.setAdapter(postsAdapter);
    }

    private void fetchRelatedPosts() {
        // Queries posts whose location child equals the suggestion key, read once, so later
        // changes don't reach this screen.
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.posts)
                .orderByChild(FireKey.PostKey.location)
                .equalTo(suggestion.getKey())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {
                        posts.clear();
                        // An empty result leaves the list empty and skips the marker, the preview
                        // and the adapter update.
                        if (!dataSnapshot.hasChildren()) {
                            return;
                        }
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            posts.add(new Post(snapshot));
                        }
                        // Marker and preview both come from the first post returned; with three
                        // matches, only posts[0] positions the map and supplies the image.
                        setupMapView();
                        loadPreviewImage();
                        postsAdapter.setPostList(posts);
                    }

                    @Override
                    public void onCancelled(@NonNull final DatabaseError databaseError) {
                        Toast.makeText(GeoTagActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setupMapView() {
        // Posts and the map arrive in either order; whichever comes second places the marker.
        if (googleMap == null || posts.isEmpty()) return;
        // The camera jumps to the first post's coordinates without animation; the minimum zoom of
        // 12 set in onMapReady still applies.
        Post post = posts.get(0);
        LatLng latLng = new LatLng(post.getLatitude(), post.getLongitude());

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    private void loadPreviewImage() {
        Post post = posts.get(0);
        // Uses the first media item of the first post; the placeholder shows until Glide finishes
        // loading into the preview view.
        PostMedia media = post.getMedias().get(0);
        Glide
                .with(getApplicationContext())
                .load(media.getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_ph_image)
                        .centerCrop())
                .into(ivPreview);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Reuses a nested bundle if one is already stored under the key, otherwise creates and
        // attaches one before the MapView writes its state into it.
        Bundle mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
        }
        mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onPause() {
        // Pause and destroy reach the MapView before super, while start and resume call super
        // first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // The zoom floor is set before the map is stored, so the first setupMapView call already
        // respects it.
        googleMap.setMinZoomPreference(12);
        this.googleMap = googleMap;
        setupMapView();
    }
}
