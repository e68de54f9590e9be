/*
 * Wraps the inflated sticky_notification_collapsed layout in typed references to its root, search
 * icon, settings image and five tile rows, so callers can fill them without repeated lookups.
 * Callers either call inflate, which inflates the layout and passes the resulting root to bind, or
 * call bind directly on a view they already hold. bind casts the root to LinearLayout, then
 * searches for each required child by id in a fixed order. It stops at the first absent child and
 * throws a NullPointerException naming that id. Once built, an instance holds only its final
 * fields and keeps no other state.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * The constructor is private, so instances exist only through bind, and every field below refers
 * to a view that was actually found.
 */
public final class StickyNotificationCollapsedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView: bind gets it by casting the root, not by searching, so
     * it has no id check of its own.
     */
    @NonNull
    public final LinearLayout notificationLayout;

    @NonNull
    public final FrameLayout searchIconFrame;

    @NonNull
    public final ImageView searchIconUrl;

    @NonNull
    public final ImageView settings;

    /**
     * Tile 0 has a row and a name text here but no icon frame or icon image field, unlike tiles 1
     * to 4, so code that fills tiles in a loop must treat index 0 separately.
     */
    @NonNull
    public final LinearLayout tile0;

    @NonNull
    public final LinearLayout tile1;

    @NonNull
    public final LinearLayout tile2;

    @NonNull
    public final LinearLayout tile3;

    @NonNull
    public final LinearLayout tile4;

    @NonNull
    public final FrameLayout tileIconFrame1;

    @NonNull
    public final FrameLayout tileIconFrame2;

    @NonNull
    public final FrameLayout tileIconFrame3;

    @NonNull
    public final FrameLayout tileIconFrame4;

    @NonNull
    public final ImageView tileIconUrl1;

    @NonNull
    public final ImageView tileIconUrl2;

    @NonNull
    public final ImageView tileIconUrl3;

    @NonNull
    public final ImageView tileIconUrl4;

    @NonNull
    public final TextView tileName0;

    @NonNull
    public final TextView tileName1;

    @NonNull
    public final TextView tileName2;

    @NonNull
    public final TextView tileName3;

    @NonNull
    public final TextView tileName4;

    @NonNull
    public final LinearLayout tiles;

    /**
     * Only bind calls this, after every lookup has succeeded, so it stores the arguments without
     * checking them.
     */
    private StickyNotificationCollapsedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout notificationLayout,
            @NonNull FrameLayout searchIconFrame, @NonNull ImageView searchIconUrl, @NonNull ImageView settings,
            @NonNull LinearLayout tile0, @NonNull LinearLayout tile1, @NonNull LinearLayout tile2,
            @NonNull LinearLayout tile3, @NonNull LinearLayout tile4, @NonNull FrameLayout tileIconFrame1,
            @NonNull FrameLayout tileIconFrame2, @NonNull FrameLayout tileIconFrame3,
            @NonNull FrameLayout tileIconFrame4, @NonNull ImageView tileIconUrl1, @NonNull ImageView tileIconUrl2,
            @NonNull ImageView tileIconUrl3, @NonNull ImageView tileIconUrl4, @NonNull TextView tileName0,
            @NonNull TextView tileName1, @NonNull TextView tileName2, @NonNull TextView tileName3,
            @NonNull TextView tileName4, @NonNull LinearLayout tiles) {
        this.rootView = rootView;
        this.notificationLayout = notificationLayout;
        this.searchIconFrame = searchIconFrame;
        this.searchIconUrl = searchIconUrl;
        this.settings = settings;
        this.tile0 = tile0;
        this.tile1 = tile1;
        this.tile2 = tile2;
        this.tile3 = tile3;
        this.tile4 = tile4;
        this.tileIconFrame1 = tileIconFrame1;
        this.tileIconFrame2 = tileIconFrame2;
        this.tileIconFrame3 = tileIconFrame3;
        this.tileIconFrame4 = tileIconFrame4;
        this.tileIconUrl1 = tileIconUrl1;
        this.tileIconUrl2 = tileIconUrl2;
        this.tileIconUrl3 = tileIconUrl3;
        this.tileIconUrl4 = tileIconUrl4;
        this.tileName0 = tileName0;
        this.tileName1 = tileName1;
        this.tileName2 = tileName2;
        this.tileName3 = tileName3;
        this.tileName4 = tileName4;
        this.tiles = tiles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the ViewBinding return type to LinearLayout; the returned object is the same one
        // held in notificationLayout.
        return rootView;
    }

    @NonNull
    public static StickyNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout attributes on the root element are not turned into layout
        // parameters, and the view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickyNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater would
        // otherwise return parent instead of the layout root, and bind must receive the layout
        // root to cast it; parent is still passed so that it builds the root's layout parameters.
        View root = inflater.inflate(R.layout.sticky_notification_collapsed, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation, so the view is added to parent once and
            // bind still receives the inflated root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickyNotificationCollapsedBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Every failed check breaks out of this labelled block while id still holds the id just
        // searched for, so the code after the block knows which view was missing; a full run
        // returns from inside the block and never reaches the throw.
        missingId: {
            // The root is cast without a lookup, so a root that is not a LinearLayout fails here
            // with ClassCastException before any id is checked.
            LinearLayout notificationLayout = (LinearLayout) rootView;

            // findViewById searches rootView and all its descendants, and the checks run in this
            // order. For example, if tile2 and tiles were both absent, the block stops at tile2
            // and tiles is never searched, so only tile2 is reported.
            id = R.id.searchIconFrame;
            FrameLayout searchIconFrame = rootView.findViewById(id);
            if (searchIconFrame == null) {
                break missingId;
            }

            id = R.id.searchIconUrl;
            ImageView searchIconUrl = rootView.findViewById(id);
            if (searchIconUrl == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageView settings = rootView.findViewById(id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.tile0;
            LinearLayout tile0 = rootView.findViewById(id);
            if (tile0 == null) {
                break missingId;
            }

            id = R.id.tile1;
            LinearLayout tile1 = rootView.findViewById(id);
            if (tile1 == null) {
                break missingId;
            }

            id = R.id.tile2;
            LinearLayout tile2 = rootView.findViewById(id);
            if (tile2 == null) {
                break missingId;
            }

            id = R.id.tile3;
            LinearLayout tile3 = rootView.findViewById(id);
            if (tile3 == null) {
                break missingId;
            }

            id = R.id.tile4;
            LinearLayout tile4 = rootView.findViewById(id);
            if (tile4 == null) {
                break missingId;
            }

            id = R.id.tileIconFrame1;
            FrameLayout tileIconFrame1 = rootView.findViewById(id);
            if (tileIconFrame1 == null) {
                break missingId;
            }

            id = R.id.tileIconFrame2;
            FrameLayout tileIconFrame2 = rootView.findViewById(id);
            if (tileIconFrame2 == null) {
                break missingId;
            }

            id = R.id.tileIconFrame3;
            FrameLayout tileIconFrame3 = rootView.findViewById(id);
            if (tileIconFrame3 == null) {
                break missingId;
            }

            id = R.id.tileIconFrame4;
            FrameLayout tileIconFrame4 = rootView.findViewById(id);
            if (tileIconFrame4 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl1;
            ImageView tileIconUrl1 = rootView.findViewById(id);
            if (tileIconUrl1 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl2;
            ImageView tileIconUrl2 = rootView.findViewById(id);
            if (tileIconUrl2 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl3;
            ImageView tileIconUrl3 = rootView.findViewById(id);
            if (tileIconUrl3 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl4;
            ImageView tileIconUrl4 = rootView.findViewById(id);
            if (tileIconUrl4 == null) {
                break missingId;
            }

            id = R.id.tileName0;
            TextView tileName0 = rootView.findViewById(id);
            if (tileName0 == null) {
                break missingId;
            }

            id = R.id.tileName1;
            TextView tileName1 = rootView.findViewById(id);
            if (tileName1 == null) {
                break missingId;
            }

            id = R.id.tileName2;
            TextView tileName2 = rootView.findViewById(id);
            if (tileName2 == null) {
                break missingId;
            }

            id = R.id.tileName3;
            TextView tileName3 = rootView.findViewById(id);
            if (tileName3 == null) {
                break missingId;
            }

            id = R.id.tileName4;
            TextView tileName4 = rootView.findViewById(id);
            if (tileName4 == null) {
                break missingId;
            }

            id = R.id.tiles;
            LinearLayout tiles = rootView.findViewById(id);
            if (tiles == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, so rootView and
            // notificationLayout receive the same object.
            return new StickyNotificationCollapsedBinding((LinearLayout) rootView, notificationLayout,
                    searchIconFrame, searchIconUrl, settings, tile0, tile1, tile2, tile3, tile4, tileIconFrame1,
                    tileIconFrame2, tileIconFrame3, tileIconFrame4, tileIconUrl1, tileIconUrl2, tileIconUrl3,
                    tileIconUrl4, tileName0, tileName1, tileName2, tileName3, tileName4, tiles);
        }
        // Turns the numeric id into its full resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning a partly filled object makes a layout that lacks any
        // required view fail at bind time, not when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
