/*
 * Forwards a tap on one of a detail page's action buttons to the adapter's ClickAction, passing
 * the image URL and an action word chosen by kind: 0 share, 1 set, any other save. subCategory
 * must hold a ClickAction, so the listener only works with a kind-0 ImageAdapter.
 */
package status.ui;

import com.dravaro.attitudestatus.models.ClickAction;

import android.view.View;

import com.dravaro.attitudestatus.models.ImageModel;

public final class ShareActionListener implements View.OnClickListener {
        public final int kind;
        public final ImageAdapter activity;
        public final ImageModel model;

        public ShareActionListener(ImageAdapter imageAdapter, ImageModel imageModel, int i) {
            this.kind = i;
            this.activity = imageAdapter;
            this.model = imageModel;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            switch (this.kind) {
                case 0: {
                    ImageAdapter imageAdapter = this.activity;
                    // getClass() throws NullPointerException for a null adapter before the cast.
                    imageAdapter.getClass();
                    ((ClickAction) imageAdapter.subCategory).clicked(this.model.getUrl(), "share");
                    return;
                }
                case 1: {
                    ImageAdapter imageAdapter = this.activity;
                    imageAdapter.getClass();
                    ((ClickAction) imageAdapter.subCategory).clicked(this.model.getUrl(), "set");
                    return;
                }
                default: {
                    ImageAdapter imageAdapter = this.activity;
                    imageAdapter.getClass();
                    ((ClickAction) imageAdapter.subCategory).clicked(this.model.getUrl(), "save");
                    return;
                }
            }
        }
    }
