/*
 * Builds the home screen: an image slider and a category list, both filled from network requests,
 * plus three shortcut cards that each open another screen. onCreateView inflates the layout,
 * starts both requests through loadData, then wires the cards and the retry button. Each request
 * gets a pair of ListLoadCallback objects (kinds 0 and 1 for the slider, 2 and 3 for categories).
 * On success they append to sliderList or categoryList and call showSlider or showCategories. On
 * failure they show a toast and, for categories, show the retry button.
 */
package app.status.ui;

import status.ui.ContentAdapter;
import adapters.SliderAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.library.foysaltech.smarteist.autoimageslider.SliderView;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.AppsActivity;
import com.dravaro.attitudestatus.activities.EditActivity;
import com.dravaro.attitudestatus.activities.MainFavActivity;
import com.dravaro.attitudestatus.models.CategoryModel;
import com.dravaro.attitudestatus.models.SliderModel;

import requests.BaseGetRequest;
import listeners.LaunchActivityListener;
import listeners.ViewClickListener;
import indicators.IndicatorStyle;
import transforms.SliderTransform;
import config.AppConstants;

import java.util.ArrayList;
import java.util.LinkedList;

public class HomeFragment extends Fragment {
    public View appsCard, favoriteCard, createCard;
    public Button retryButton;
    public SliderView slider;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ContentAdapter adapter;
    public ArrayList<CategoryModel> categoryList;
    public ArrayList<SliderModel> sliderList;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // rootView must be set first: loadData and every later lookup find their views through it.
        rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);

        // Initialize components
        loadData();

        // Initialize UI elements
        appsCard = rootView.findViewById(R.id.apps_layout);
        createCard = rootView.findViewById(R.id.create_layout);
        favoriteCard = rootView.findViewById(R.id.favorite_layout);
        retryButton = rootView.findViewById(R.id.button);

        // Setup card views
        setupCard(appsCard, "Apps", R.drawable.ic_apps, null, AppsActivity.class);
        // Only the Create card passes an extra value, "home"; the other two pass null.
        setupCard(createCard, "Create", R.drawable.create_icon, "home", EditActivity.class);
        setupCard(favoriteCard, "Favorite", R.drawable.add_category, null, MainFavActivity.class);

        // Retry button action
        retryButton.setOnClickListener(new ViewClickListener(this, 5));

        return rootView;
    }

    /**
     * The card must contain views with ids title and image; otherwise findViewById gives null and
     * the setText or setImageResource call throws.
     */
    public static void setupCard(View card, String title, int iconId, String extra, Class<?> activity) {

        TextView textView = card.findViewById(R.id.title);
        textView.setText(title);

        ImageView imageView = card.findViewById(R.id.image);
        imageView.setImageResource(iconId);

        card.setOnClickListener(new LaunchActivityListener(4, activity, extra));
    }

    public final void loadData() {
        // Load Slider Data
        slider = rootView.findViewById(R.id.image_slider);
        // Each call starts with fresh lists, so entries from an earlier call are not kept; the
        // callbacks append to whichever list is current when they run.
        sliderList = new ArrayList<>();
        BaseGetRequest sliderRequest = new BaseGetRequest(0, AppConstants.SLIDER_API,
                new ListLoadCallback(this, 0),
                new ListLoadCallback(this, 1));
        network.RequestQueue.of(rootView.getContext()).add(sliderRequest);

        // Load Category Data
        recyclerView = rootView.findViewById(R.id.category_recycler);
        progressBar = rootView.findViewById(R.id.progress);
        categoryList = new ArrayList<>();
        // Only the category load shows progress; the slider has no indicator and no retry path.
        progressBar.setVisibility(View.VISIBLE);
        BaseGetRequest categoryRequest = new BaseGetRequest(0, AppConstants.CATEGORY_API,
                new ListLoadCallback(this, 2),
                new ListLoadCallback(this, 3));
        network.RequestQueue.of(rootView.getContext()).add(categoryRequest);
    }

    public final void showCategories() {
        Context context = rootView.getContext();
        ArrayList<CategoryModel> categoryList = this.categoryList;
        // A new adapter is built over categoryList on each successful load, with its context and
        // items set directly as fields.
        ContentAdapter adapterNew = new ContentAdapter(0);
        adapterNew.context = context;
        adapterNew.items = categoryList;
        adapter = adapterNew;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        // Success hides the progress bar and the retry button that an earlier failure may have
        // shown.
        retryButton.setVisibility(View.GONE);
    }

    public final void showSlider() {
        SliderView slider = this.slider;
        ArrayList<SliderModel> sliderList = this.sliderList;
        SliderAdapter adapter = new SliderAdapter();
        // The adapter's view queue is supplied here before the adapter is attached, since the
        // adapter is constructed without one.
        adapter.viewQueue = new LinkedList<>();
        adapter.items = sliderList;
        slider.setSliderAdapter(adapter);
        this.slider.setIndicatorAnimation(IndicatorStyle.SLIDE);
        this.slider.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
        this.slider.setAutoCycleDirection(0);
        this.slider.setScrollTimeInSec(2);
        // Restart the slider's auto cycling
        final SliderView sliderView = this.slider;
        // The slider view is itself the posted Runnable; removing any pending post first keeps a
        // second showSlider call from starting two cycles, and the next one fires after
        // delayMillis.
        sliderView.handler.removeCallbacks(sliderView);
        sliderView.handler.postDelayed(sliderView, sliderView.delayMillis);
    }
}
