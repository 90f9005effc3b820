/*
 * Binds either image detail pages with favorite, share, set and save buttons (kind 0) or
 * subcategory rows with a name and a shared cover image (other kinds). For a detail page,
 * bindHolder asks the favorites database whether the image URL is stored and picks the filled or
 * empty favorite icon from the answer. It then wires the four buttons to listeners that act on the
 * same ImageModel. Share, set and save all reach the ClickAction in subCategory with an action
 * word, while the favorite button goes to a HolderClickListener.
 */
package status.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.ImageDetailActivity;
import com.dravaro.attitudestatus.activities.SubCategoryActivity;
import com.dravaro.attitudestatus.models.ImageModel;
import com.dravaro.attitudestatus.models.SubCatModel;
import com.dravaro.attitudestatus.room.FavoriteImgFire;
import com.dravaro.attitudestatus.room.FavoriteImgFire_Impl;

import app.favorite.FavoriteRepository;

import base.BaseActivity;

import dbaccess.DatabaseTransactions;

import config.AppConstants;

import roomdb.DatabaseBuilder;

import listeners.HolderClickListener;
import listeners.ModelClickListener;

import queries.QueryCallback;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import java.util.ArrayList;

/**
 * Kind 0 shows detail pages, with activity an ImageDetailActivity and subCategory an
 * ClickAction. Other kinds show subcategory rows, with activity a SubCategoryActivity and
 * subCategory a String. So subCategory's type depends on kind.
 */
public final class ImageAdapter extends ItemAdapter {
    public final int kind;
    /**
     * Cast to ImageDetailActivity or SubCategoryActivity according to kind, and used as the Glide
     * and inflation context.
     */
    public BaseActivity activity;
    /**
     * Holds ImageModel entries for kind 0 and SubCatModel entries otherwise.
     */
    public ArrayList items;
    public Object subCategory;

    public ImageAdapter(int i) {
        this.kind = i;
    }

    @Override // recycler.ItemAdapter
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // recycler.ItemAdapter
    public final void bindHolder(ItemHolder v, int i) {
        switch (this.kind) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) v;
                ImageModel imageModel = (ImageModel) this.items.get(i);
                ImageDetailActivity imageDetailActivity = (ImageDetailActivity) this.activity;
                Glide.with(imageDetailActivity).load(imageModel.getUrl()).placeholder(R.drawable.ic_image).error(R.drawable.ic_image).into(imageViewHolder.preview);
                // This database lookup runs synchronously each time a detail row is bound.
                if (isFavorite(imageDetailActivity, imageModel.getUrl())) {
                    imageViewHolder.favorite.setImageResource(R.drawable.ic_fav);
                } else {
                    imageViewHolder.favorite.setImageResource(R.drawable.ic_nofav);
                }
                // Unlike the other three buttons, the favorite listener also receives the holder.
                imageViewHolder.favorite.setOnClickListener(new HolderClickListener(this, imageModel, imageViewHolder, 1));
                // The last argument picks the action word: 0 share, 1 set, 2 save.
                imageViewHolder.share.setOnClickListener(new ShareActionListener(this, imageModel, 0));
                imageViewHolder.set.setOnClickListener(new ShareActionListener(this, imageModel, 1));
                imageViewHolder.save.setOnClickListener(new ShareActionListener(this, imageModel, 2));
                return;
            default:
                SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) v;
                SubCatModel subCatModel = (SubCatModel) this.items.get(i);
                subCategoryViewHolder.title.setText(subCatModel.getSubName());
                // Every subcategory row loads the same URL from subCategory, so only the titles
                // differ.
                Glide.with((SubCategoryActivity) this.activity).load((String) this.subCategory).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(subCategoryViewHolder.image);
                subCategoryViewHolder.itemView.setOnClickListener(new ModelClickListener(3, this, subCatModel));
                return;
        }
    }

    @Override // recycler.ItemAdapter
    public final ItemHolder createHolder(ViewGroup viewGroup) {
        View inflate;
        switch (this.kind) {
            case 0:
                inflate = LayoutInflater.from((ImageDetailActivity) this.activity).inflate(R.layout.item_image_detail, viewGroup, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(inflate);
                imageViewHolder.preview = (ImageView) inflate.findViewById(2131362462);
                imageViewHolder.favorite = (ImageView) inflate.findViewById(R.id.btnFav);
                imageViewHolder.share = (ImageView) inflate.findViewById(R.id.btnShare);
                imageViewHolder.save = (ImageView) inflate.findViewById(R.id.btnSave);
                imageViewHolder.set = (ImageView) inflate.findViewById(R.id.btnSet);
                return imageViewHolder;
            default:
                // Subcategory rows reuse the app row layout with its title and image ids.
                View inflate2 = LayoutInflater.from((SubCategoryActivity) this.activity).inflate(R.layout.item_app, viewGroup, false);
                SubCategoryViewHolder subCategoryViewHolder = new SubCategoryViewHolder(inflate2);
                subCategoryViewHolder.title = (TextView) inflate2.findViewById(R.id.title);
                subCategoryViewHolder.image = (ImageView) inflate2.findViewById(R.id.image);
                return subCategoryViewHolder;
        }
    }

    /**
     * Builds a new database handle on each call, then runs the lookup for str through
     * DatabaseTransactions.perform. The result is cast to Boolean, so the callback's result must
     * be one.
     */
    public static boolean isFavorite(ImageDetailActivity imageDetailActivity, String str) {
        DatabaseBuilder builder = new DatabaseBuilder(imageDetailActivity, FavoriteImgFire.class, AppConstants.FAVORITE_IMG_DB_NAME);
        // Needed because the caller, bindHolder, waits for the answer on the calling thread.
        builder.allowMainThreadQueries = true;
        FavoriteImgFire favoriteImgFire = (FavoriteImgFire) builder.build();
        FavoriteRepository favoriteImgDao = favoriteImgFire.favoriteImgDao();
        favoriteImgDao.getClass();
        // str is handed to QueryCallback, and the value perform returns is the answer.
        Object obj = DatabaseTransactions.perform((FavoriteImgFire_Impl) favoriteImgDao.database, true, false, new QueryCallback(str, 1));
        return ((Boolean) obj).booleanValue();
    }
}
