/*
 * Click handler for profile images that turns a fixed item index into the first argument of the
 * owner's openImageViewer call.
 */
package app.callbacks;

import android.view.View;

import java.util.List;

/**
 * Opens the image viewer with the same list on every click; only the first argument depends on the
 * index.
 */
public final class ProfileImageClickListener implements View.OnClickListener{

        /**
         * Passed to the viewer unchanged; it is the same list reference that was given at
         * construction.
         */
        public final List items;
        public final ProfileFragment owner;
        /**
         * Set once in the constructor, so each listener always opens the viewer the same way, and
         * a different index needs a new listener.
         */
        public final int  index;

        public ProfileImageClickListener(ProfileFragment fragment, List items, int index){
            this.index = index;
            this.items=items;
            this.owner=fragment;
        }

        /**
         * Each click makes exactly one openImageViewer call. The default branch comes last, so its
         * missing break causes no fall-through.
         */
        @Override
        public final void onClick(View v) {


            // Mapping: 0→1, 1→2, 2→0, 3→0, 4→1, 5→0, 6→1, 7→0, 8→0. Negative indexes and indexes
            // above 8 get 1. Only index 1 yields 2.
            switch (index){

                case 0:
                    owner.openImageViewer(
                            1,items);
                    break;

                case 1:

                    owner.openImageViewer(
                            2,items);

                    break;

                case 2:

                    owner.openImageViewer(
                            0,items);

                    break;

                case 3:

                    owner.openImageViewer(
                            0,items);

                    break;

                case 4:

                    owner.openImageViewer(
                            1,items);

                    break;

                case 5:

                    owner.openImageViewer(
                            0,items);

                    break;

                case 6:

                    owner.openImageViewer(
                            1,items);

                    break;

                case 7:

                    owner.openImageViewer(
                            0,items);

                    break;

                case 8:

                    owner.openImageViewer(
                            0,items);

                    break;

                default:

                    owner.openImageViewer(
                            1,items);
            }

        }
}
