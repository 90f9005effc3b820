package listeners;

import android.view.View;

import network.RequestQueue;
import com.dravaro.attitudestatus.activities.AppsActivity;
import com.dravaro.attitudestatus.activities.CatDetailActivity;
import com.dravaro.attitudestatus.activities.SubCategoryActivity;

import app.handlers.StatusPageRequest;
import app.handlers.SubCategoryCallback;
import app.status.ui.HomeFragment;
import app.status.ui.ImagesFragment;

import config.AppConstants;

/**
 * Retry and load-more buttons; kind picks the owner type and what is loaded again: 0 a
 * CatDetailActivity's statuses, 1 an AppsActivity's apps, 3 a SubCategoryActivity's
 * sub-categories, 4 an ImagesFragment's current page, any other kind a HomeFragment's slider and
 * categories. An owner of the wrong type fails on the cast.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ViewClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 2, and any kind not listed, falls to the HomeFragment reload.
        switch (this.kind) {
            case 0:
                ((CatDetailActivity) this.owner).loadStatuses();
                return;
            case 1:
                ((AppsActivity) this.owner).loadApps();
                return;
            case 3:
                SubCategoryActivity activity = (SubCategoryActivity) this.owner;
                // Retry is hidden and progress shown before the request goes out, so the tap has
                // effect at once. The network is not checked again here.
                activity.retryButton.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
                // The same request onCreate sends: the sub-categories of the screen's category.
                StatusPageRequest request = new StatusPageRequest(AppConstants.SUB_CATEGORY_URL,
                        new SubCategoryCallback(activity),
                        new SubCategoryCallback(activity),
                        activity.categoryId, 1);
                // HomeFlowTest counts this request on RequestQueue.of(application)'s pool. The
                // queue reached from the activity is therefore that shared one.
                RequestQueue.of(activity).add(request);
                return;
            case 4:
                ImagesFragment fragment = (ImagesFragment) this.owner;
                // Hidden and marked loading as scrolling does, so the page is asked for once; the
                // error path shows the button again.
                fragment.loadMoreButton.setVisibility(View.GONE);
                // The page number is sent as its decimal text, for example page 3 as "3".
                fragment.loadImages(String.valueOf(fragment.page));
                fragment.loading = true;
                return;
            default:
                ((HomeFragment) this.owner).loadData();
                return;
        }
    }
}
