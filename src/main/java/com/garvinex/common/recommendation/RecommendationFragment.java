/*
 * Shows a paged list of recommended apps with ads mixed in from up to three ad networks. initData
 * reads the arguments, starts Facebook loading, builds the cached feed service and the adapter
 * over displayItems, and requests the first page. initViews then wires the scroll and pull
 * listeners and starts PingStart and Parbat loading. Listener classes in the package call back
 * into the package-private fields and methods. setChannel must be called before initData, which
 * throws otherwise.
 */
package com.garvinex.common.recommendation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.parbat.api.ParbatAPI;
import com.dorlelor.adsdk.NativeAdsLoader;
import com.umeng.analytics.MobclickAgent;
import com.garvinex.common.recommendation.api.RecommendationService;
import com.garvinex.common.recommendation.api.RestAdapterFactory;
import com.garvinex.common.requestcache.CachedServiceFactory;
import com.drarivo.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit.RestAdapter;

public class RecommendationFragment extends BaseFragment {
    private ParbatAPI parbatApi;

    private NativeAdsLoader pingStartAdLoader;

    private RecommendedAppAdapter adapter;

    ArrayList<RecommendedAppModel> items = new ArrayList<>();
    /**
     * This is the list the adapter is built on, so it is only ever changed in place (clear and
     * addAll), never reassigned. The scroll and Facebook listeners also read it.
     */
    ArrayList<RecommendedAppModel> displayItems = new ArrayList<>();
    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();

    PullToRefreshListView listView;

    private RecommendationService feedService;

    int page;
    private String channel;

    /**
     * A single thread, so log tasks run one at a time, in submission order, off the calling
     * thread.
     */
    private Executor executor = Executors.newSingleThreadExecutor();

    static ArrayList<AppStoreItem> cachedItems = new ArrayList<>();

    private String cacheKey = "app_tab_list";
    /**
     * RecommendationScrollListener reads this to decide whether to request another page.
     */
    boolean hasMore = true;

    /**
     * An optional outside listener; RecommendationScrollListener forwards every scroll event to
     * it.
     */
    AbsListView.OnScrollListener scrollListener;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View tabLayout = inflater.inflate(
                LayoutIds.recommendation_list_fragment,
                container);

        listView = (PullToRefreshListView) findView(ViewIds.list_view);
        // Header and footer views are added before setAdapter, which ListView required on older
        // platform versions.
        if (headerViews.size() > 0) {
            for (View headerView : headerViews)
                listView.getRefreshableView().addHeaderView(headerView);
        }
        if (footerViews.size() > 0) {
            for (View footerView : footerViews)
                listView.getRefreshableView().addFooterView(footerView);
        }
        listView.setAdapter(adapter);

        return tabLayout;
    }

    private String parbatAppId;
    private String parbatSlotId;

    private int pingStartAppId;
    private int pingStartSlotId;

    private String facebookPlacementId;


    @Override
    protected void initData() {
        parbatAppId = getArguments().getString("parbat_app_id", "");
        parbatSlotId = getArguments().getString("parbat_slot_id", "");

        pingStartAppId = getArguments().getInt("pingstart_app_id", 0);
        pingStartSlotId = getArguments().getInt("pingstart_slot_id", 0);

        facebookPlacementId = getArguments().getString("fb_placement_id", "");
        // This must be read before loadFacebookAds below, which sizes the request from it. The
        // default is 10.
        facebookAdRequestCount = getArguments().getInt("facebook_ad_request_count", RecommendationFragment.adRequestCount);

        if (!TextUtils.isEmpty(parbatAppId) && !TextUtils.isEmpty(parbatSlotId)) {
            parbatApi = ParbatAPI.getInstance(getActivity(), parbatAppId, parbatSlotId);
        }
        // The PingStart loader is created only when both ids are positive; the default of 0 leaves
        // it off.
        if (pingStartAppId > 0 && pingStartSlotId > 0) {
            pingStartAdLoader = new NativeAdsLoader(getActivity(), pingStartAppId, pingStartSlotId);
        }

        if (!TextUtils.isEmpty(facebookPlacementId)) {
            loadFacebookAds(facebookPlacementId);
        }

        RestAdapter restAdapter = RestAdapterFactory.create(getActivity());
        CachedServiceFactory cache = new CachedServiceFactory();
        feedService = cache.create(getActivity(), restAdapter, RecommendationService.class);

        adapter = new RecommendedAppAdapter(getActivity(), displayItems, parbatApi);

        // An empty or unset channel stops initialisation here, before any page request.
        if (TextUtils.isEmpty(channel)) {
            throw new NullPointerException("Must call setChannel(String channel) method before request data.");
        }
        loadNextPage();
    }

    int facebookAdRequestCount;
    private static final int adRequestCount = 10;

    /**
     * Uses the default Facebook request count of 10.
     */
    public static RecommendationFragment newInstance(int pingStartAppId, int pingStartSlotId, String placementId) {
        return newInstance(pingStartAppId, pingStartSlotId, placementId, RecommendationFragment.adRequestCount);
    }

    /**
     * Parbat ids are not put into the arguments, so a fragment made here gets no parbatApi and
     * loadParbatAds does nothing.
     */
    public static RecommendationFragment newInstance(int pingStartAppId, int pingStartSlotId, String placementId, int adRequestCount) {
        RecommendationFragment fragment = new RecommendationFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("pingstart_app_id", pingStartAppId);
        arguments.putInt("pingstart_slot_id", pingStartSlotId);
        arguments.putString("fb_placement_id", placementId);
        arguments.putInt("facebook_ad_request_count", adRequestCount);
        fragment.setArguments(arguments);

        return fragment;
    }

    // Replaces the shown list, putting any loaded Facebook ads first
    void showItems(List<RecommendedAppModel> list){
        // The caller's list must not be displayItems itself, since it is cleared first. Facebook
        // ads are moved in and then emptied, so each loaded batch is shown once.
        displayItems.clear();
        if (!facebookItems.isEmpty()) {
            displayItems.addAll(facebookItems);
            facebookItems.clear();
        }
        displayItems.addAll(list);
        // The adapter is null until initData runs, so calls before then only change the data.
        if (adapter != null) adapter.notifyDataSetChanged();
        executor.execute(new ItemLogTask(this, list));
    }

    /**
     * Adds incoming items in one of two ways. With forcePingStartAds false, it drops incoming
     * items whose package already appears on screen, then appends the rest. With true, it appends
     * them and then rebuilds the whole list with the new items spread in groups.
     */
    private void insertItems(List<RecommendedAppModel> list, boolean forcePingStartAds) {
        int j = 0;

        if (forcePingStartAds) {
            addItems(list);
            List<RecommendedAppModel> temp = new ArrayList<>();
            int i = 0;
            // Leading Facebook ads keep their place at the top
            for (i = 0; i < displayItems.size(); i ++) {
                RecommendedAppModel item = displayItems.get(i);
                if (item.getAdData() instanceof NativeAd) temp.add(item);
                else break;
            }
            if (i == displayItems.size()) {
                i = 0;
            }
            // After each remaining item, insert the next group of up to five new items
            while (i < displayItems.size()) {
                temp.add(displayItems.get(i));
                int k = 0;
                for (k = j; k < list.size(); k++) {
                    temp.add(list.get(k));
                    // Groups end at list indices 4, 9, 14 and so on, or at the last item. The k++
                    // makes j start the next group. For 7 new items, the first displayed item gets
                    // items 0 to 4 and the second gets 5 and 6.
                    if (k %5 == 4 || k == list.size()-1) {
                        k++;
                        break;
                    }
                }
                j = k;
                i++;
            }

            // When there are fewer displayed items than groups, the remaining new items go at the
            // end.
            if (j < list.size()) {
                for (int k = j; k < list.size(); k ++) {
                    temp.add(list.get(k));
                }
            }

            showItems(temp);
            return;
        }

        // Items are checked only against what is already shown, so two equal packages inside the
        // incoming list both stay.
        List<RecommendedAppModel> duplicate = new ArrayList<>();
        for (RecommendedAppModel item : list) {
            for (RecommendedAppModel shownItem : displayItems) {
                if (item.getPackageName().equals(shownItem.getPackageName())) {
                    duplicate.add(item);
                    break;
                }
            }
        }
        // This changes the caller's list in place.
        list.removeAll(duplicate);
        addItems(list);
    }

    /**
     * On the first request, items are appended only if something is already shown. On later
     * requests, only a non-empty list is appended.
     */
    void appendNewItems(boolean firstRequest, List<RecommendedAppModel> list) {
        if (firstRequest) {
            if (!displayItems.isEmpty()) {
                appendItems(list);
            }
        } else if (!list.isEmpty()) {
            appendItems(list);
        }
    }

    List<RecommendedAppModel> pendingItems = new ArrayList<>();
    /**
     * Filled by AdsLoadListener with the latest PingStart batch.
     */
    List<RecommendedAppModel> pingStartItems = new ArrayList<>();
    /**
     * Filled by FacebookAdsListener and emptied by showItems once it has moved the ads into
     * displayItems.
     */
    List<RecommendedAppModel> facebookItems = new ArrayList<>();

    private void loadPingStartAds() {
        if (pingStartAdLoader != null) {
            pingStartAdLoader.loadAds(new AdsLoadListener(this));
        }
    }

    /**
     * Set in loadFacebookAds; FacebookAdsListener reads its ads from here.
     */
    NativeAdsManager facebookAdsManager;
    final private NativeAdsManager.Listener facebookListener = new FacebookAdsListener(this);

    private void loadFacebookAds(String facebookPlacementId) {
        // A count of 0 or less skips the Facebook request and its analytics event.
        if (facebookAdRequestCount > 0) {
            facebookAdsManager = new NativeAdsManager(getActivity(), facebookPlacementId, facebookAdRequestCount);
            facebookAdsManager.setListener(facebookListener);
            facebookAdsManager.loadAds();

            if (getActivity() != null) {
                MobclickAgent.onEvent(getActivity(), "RecommendationFacebookAdRequest");
            }
        }
    }

    /**
     * Appends with no duplicate check. The logging task receives the same list object.
     */
    void addItems(List<RecommendedAppModel> list) {
        displayItems.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        executor.execute(new SilentItemLogTask(this, list));
    }

    private void loadParbatAds() {
        if (parbatApi != null) {
            parbatApi.getAdDataList(getActivity(), new AdDataCallback(this));
        }
    }

    void appendItems(List<RecommendedAppModel> list) {
        insertItems(list, false);
    }

    final void loadNextPage() {
        // Asks for page + 1, 30 items per page, with results going to AppListResponseCallback. The
        // page field is not changed here. Nothing here guards against a request already in flight,
        // so the callers' own checks matter.
        feedService.getAppList(cacheKey, channel, page + 1, 30, new AppListResponseCallback(this));
    }

    @Override
    protected void initViews(View innerView) {
        // Relies on listView, which onCreateContentView assigns.
        listView.setOnScrollListener(new RecommendationScrollListener(this));
        listView.setOnRefreshListener(new RecommendationRefreshListener(this));

        loadPingStartAds();
        loadParbatAds();
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Copies the given items, so later changes to the argument's list do not reach this fragment.
     */
    public void setRecommendedItems(ArrayList<RecommendedAppModel> recommendedItems) {
        items.clear();
        items.addAll(recommendedItems);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the channel saved in onSaveInstanceState only when setChannel was not called
        // again, so a recreated fragment still passes the check in initData.
        if (TextUtils.isEmpty(channel) && savedInstanceState != null) {
            channel = savedInstanceState.getString("Channel");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marking the adapter destroyed makes later callbacks such as AdClickCallback and
        // ResolvedLinkOpener do nothing.
        if (adapter != null) adapter.markDestroyed();
        if (pingStartAdLoader != null){
            // Releases the PingStart loader together with the view.
            pingStartAdLoader.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("Channel", channel);
        super.onSaveInstanceState(outState);
    }
}
