package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.SliderModel;
import com.library.foysaltech.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Home slider pages: each shows its slide's cover image and title. Both fields are set from
 * outside before the adapter is given to the slider; page views that leave the screen wait in
 * viewQueue and are reused for the next page.
 */
public final class SliderAdapter extends SliderViewAdapter {
    public LinkedList viewQueue;
    public ArrayList<SliderModel> items;

    @Override
    public final int getCount() {
        // items must be set before the slider first asks; a null list fails here.
        return items.size();
    }

    @Override
    public final View instantiatePage(ViewGroup container, int position) {
        // poll returns null on an empty queue, and only then is a new page inflated.
        View page = (View) viewQueue.poll();
        if (page == null) {
            page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_slider, container, false);
        }
        // A reused page still holds the previous slide's title and image until they are
        // overwritten below.
        SliderModel slide = items.get(position);
        TextView title = page.findViewById(R.id.slider_title);
        title.setText(slide.getTitle());
        ImageView cover = page.findViewById(R.id.slider_image);
        // The placeholder shows while loading and stays on failure, so a reused page never keeps
        // the old cover.
        Glide.with(container.getContext()).load(slide.getCover()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(cover);
        return page;
    }

    @Override
    public final void destroyPage(ViewGroup container, View view) {
        // Pages that leave the screen are queued for the next instantiatePage.
        viewQueue.add(view);
    }
}
