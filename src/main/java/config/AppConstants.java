package config;

import com.dravaro.attitudestatus.models.ImageModel;

import java.util.ArrayList;

/**
 * Content API addresses, all built from one base (system property attitudestatus.api.base, read
 * once when this class loads), database names, and the image list shared with the image pager.
 */
public final class AppConstants {
    /**
     * Every address below is plain concatenation, so the base needs its trailing slash: a base
     * "x/api" would give "x/apislider".
     */
    public static final String BASE_URL = System.getProperty("attitudestatus.api.base", "https://content.example/status/api/");

    public static final String SLIDER_API = BASE_URL + "slider";
    public static final String CATEGORY_API = BASE_URL + "category";
    // POST id: the category whose sub-categories are listed.
    public static final String SUB_CATEGORY_URL = BASE_URL + "subcategory";
    // POST page: one page of all statuses.
    public static final String STATUS_API = BASE_URL + "status";
    // POST page: one page of images.
    public static final String IMAGES_API = BASE_URL + "images";
    // POST id: the statuses of one sub-category.
    public static final String CAT_STATUS_API = BASE_URL + "cat_status";
    public static final String APPS_API = BASE_URL + "apps";

    // Relative names in the replies are joined onto these.
    public static final String IMAGE_BASE_URL = BASE_URL + "images/";
    /**
     * Joined onto names in the apps reply. It is a different folder from ICON_BASE_URL, which uses
     * icons/.
     */
    public static final String iconBaseUrl = BASE_URL + "apps/";
    public static final String SLIDER_BASE_URL = BASE_URL + "slider/";
    public static final String ICON_BASE_URL = BASE_URL + "icons/";

    public static final String FAVORITE_DB_NAME = "favorite_db";
    public static final String FAVORITE_IMG_DB_NAME = "favorite_img_db";

    // Images of the grid that was last clicked; the detail screen pages through them.
    public static final ArrayList<ImageModel> imageList = new ArrayList<>();
}
