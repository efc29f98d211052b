/*
 * Shows a bottom dialog where the user picks an address in up to three levels (province, city,
 * region) from a JSON asset, and reports the chosen names and ids through Callback. The
 * constructor loads the whole tree once into chinaAddressList, fills the province list, and wires
 * the click listeners. Each level's click stores its name and id in the first/second/third fields,
 * then either opens the next level's list or, if that entry has no children, calls Callback with
 * empty strings for the missing levels. Only one of the three lists is visible at a time. A
 * horizontal breadcrumb list (cityAdapter) holds the names picked so far and lets the user step
 * back to an earlier level.
 */
package com.my.meiyouapp.widgets.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class AddressInfoDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private RecyclerView provinceRecycler;
    private RecyclerView cityRecycler;
    private RecyclerView regionRecycler;

    private ProvinceInfoAdapter provinceInfoAdapter;
    private CityInfoAdapter cityInfoAdapter;
    private RegionInfoAdapter regionInfoAdapter;
    private List<ChinaAddress> chinaAddressList;
    /**
     * Breadcrumb of picked names: index 0 holds the province and index 1 the city. A region is
     * never appended, because picking one ends the selection.
     */
    private final CityAdapter cityAdapter;
    /**
     * Name and id of the current pick at each level. They are overwritten on each click and reset
     * to empty strings for levels the chosen branch lacks.
     */
    private String firstCity;
    private String secondCity;
    private String thirdCity;
    private String firstCode;
    private String secondCode;
    private String thirdCode;

    public AddressInfoDialog(@NonNull Context context, Callback callback) {
        super(context, R.style.BottomDialog);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_address_info, null);
        setContentView(view);
        // Horizontal breadcrumb row; it is kept only as a local and is reached afterwards through
        // cityAdapter.
        RecyclerView info_cityRecycler = view.findViewById(R.id.info_recycler);
        provinceRecycler = view.findViewById(R.id.address_province_recycler);
        cityRecycler = view.findViewById(R.id.address_city_recycler);
        regionRecycler = view.findViewById(R.id.address_region_recycler);
        view.findViewById(R.id.info_cancel).setOnClickListener(this);
        provinceRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        provinceInfoAdapter = new ProvinceInfoAdapter(mContext);
        provinceRecycler.setAdapter(provinceInfoAdapter);
        cityRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        cityInfoAdapter = new CityInfoAdapter(mContext);
        cityRecycler.setAdapter(cityInfoAdapter);
        regionRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        regionInfoAdapter = new RegionInfoAdapter(mContext);
        regionRecycler.setAdapter(regionInfoAdapter);

        info_cityRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        cityAdapter = new CityAdapter(mContext);
        info_cityRecycler.setAdapter(cityAdapter);
        // Must run before the addAll below, which reads chinaAddressList; if the asset read fails,
        // the list is still null at that point.
        initAreaDatas();

        provinceInfoAdapter.addAll(chinaAddressList);
        cityAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only two breadcrumb positions can exist, so only cases 0 and 1 are handled.
                switch (position){
                    case 0:
                        // Going back to provinces drops both crumbs; the stored names stay until
                        // the next pick overwrites them.
                        cityAdapter.removeAll();
                        provinceRecycler.setVisibility(View.VISIBLE);
                        cityRecycler.setVisibility(View.GONE);
                        regionRecycler.setVisibility(View.GONE);
                        break;
                    case 1:
                        // Drops only the city crumb, so the next city pick appends at index 1
                        // again while the province crumb stays at 0.
                        cityAdapter.remove(1);
                        provinceRecycler.setVisibility(View.GONE);
                        cityRecycler.setVisibility(View.VISIBLE);
                        regionRecycler.setVisibility(View.GONE);
                        break;
                }
            }
        });

        provinceInfoAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                firstCity = provinceInfoAdapter.getItem(position).getProvince().replaceAll("\\u3000*","");
                firstCode = provinceInfoAdapter.getItem(position).getProvinceid();
                if(null != provinceInfoAdapter.getItem(position).getCity() && provinceInfoAdapter.getItem(position).getCity().size() != 0){
                    // Appended to an empty breadcrumb, so the province lands at index 0, which the
                    // case 0 handler relies on.
                    cityAdapter.add(firstCity);
                    provinceRecycler.setVisibility(View.GONE);
                    cityRecycler.setVisibility(View.VISIBLE);
                    regionRecycler.setVisibility(View.GONE);
                    cityInfoAdapter.clear();
                    // Indexes chinaAddressList with the adapter position; this matches only
                    // because the province adapter was filled with that same list in the same
                    // order.
                    cityInfoAdapter.addAll(chinaAddressList.get(position).getCity());
                }else{
                    // Province without cities: finish the selection here
                    secondCity = "";
                    // Clears values left over from an earlier, deeper pick so the callback does
                    // not report a stale city or region.
                    thirdCity = "";
                    secondCode = "";
                    thirdCode = "";
                    if(null != callback){
                        callback.selectDetail(firstCity,secondCity,thirdCity,firstCode,secondCode,thirdCode);
                    }
                }
            }
        });
        cityInfoAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                secondCity = cityInfoAdapter.getItem(position).getCity().replaceAll("\\u3000*","");
                secondCode = cityInfoAdapter.getItem(position).getCityid();
                if(null != cityInfoAdapter.getItem(position).getAreas() && cityInfoAdapter.getItem(position).getAreas().size() != 0){
                    // Lands at breadcrumb index 1, the entry the case 1 handler removes when the
                    // user steps back.
                    cityAdapter.add(secondCity);
                    provinceRecycler.setVisibility(View.GONE);
                    cityRecycler.setVisibility(View.GONE);
                    regionRecycler.setVisibility(View.VISIBLE);
                    regionInfoAdapter.clear();
                    // Takes the areas from the clicked city item itself, unlike the province step,
                    // which goes back to chinaAddressList.
                    regionInfoAdapter.addAll(cityInfoAdapter.getItem(position).getAreas());
                }else{
                    // City without regions: finish the selection here
                    thirdCity = "";
                    thirdCode = "";
                    if(null != callback){
                        // The dialog stays open after reporting; it closes only through dismiss,
                        // for example from the cancel button.
                        callback.selectDetail(firstCity,secondCity,thirdCity,firstCode,secondCode,thirdCode);
                    }
                }
            }
        });
        regionInfoAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Completes all three levels; the province and city values are whatever the two
                // earlier clicks stored.
                thirdCity = regionInfoAdapter.getItem(position).getArea().replaceAll("\\u3000*","");
                thirdCode = regionInfoAdapter.getItem(position).getAreaid();
                if(null != callback){
                    callback.selectDetail(firstCity,secondCity,thirdCity,firstCode,secondCode,thirdCode);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to the display's full width and pins it to the bottom edge.
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width =  defaultDisplay.getWidth();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    /**
     * Parses assets/china_address.json as UTF-8 into a List of ChinaAddress with Gson;
     * try-with-resources closes the reader and stream even on failure. On IOException the trace is
     * printed and chinaAddressList keeps its prior value.
     */
    private void initAreaDatas(){
        AssetManager assetManager = mContext.getAssets();
        try (InputStream inputStream = assetManager.open("china_address.json");
             JsonReader reader = new JsonReader(new InputStreamReader(inputStream, "utf-8"))) {
            chinaAddressList = new Gson().fromJson(reader, new TypeToken<List<ChinaAddress>>() {}.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener; any other id falls through
        // without effect.
        switch (v.getId()){
            case R.id.info_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Receives province, city and region names, then their ids in the same order; levels absent
     * from the chosen branch arrive as empty strings.
     */
    public interface Callback{
        void selectDetail(String firstCity,String secondCity,String thirdCity,String firstCode,String secondCode,String thirdCode);
    }
}
