/*
 * Runs a two-level picker on a single ListView. It starts with one row per country entry from the
 * cache. Tapping a row replaces the list with that entry's city records, shown under a header row
 * that restores the first list when tapped. Tapping a city closes the dialog and moves the game
 * map to the city's coordinates. Both adapters and the header share the one listView, and every
 * switch resets its adapter and header state.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.ListInfo;
import com.branelia.kingdoms.BD.model.GeoPoint;
import com.branelia.kingdoms.BD.model.TitledCount;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.map.core.MapPoint;

import java.util.ArrayList;

public class CitySearchDialog extends CustomDialog {

    private ListView listView;
    private ProvinceAdapter provinceAdapter;
    /**
     * Created once and reused for every province; each province tap replaces its items.
     */
    private CityAdapter cityAdapter = new CityAdapter();
    /**
     * Inflated once by initHeader and attached to listView only while the city list is shown.
     */
    private View headerView;

    public CitySearchDialog() {
        super("", 2);
        // Runs before buildProvinceList, which reads CacheMgr.city through findRecords.
        CacheMgr.city.ensureLoaded();
        bindCloseButton();
        // The province adapter is set up first, so the dialog opens on the province list.
        listView = (ListView) dialogView.findViewById(R.id.listView);
        ArrayList<ListInfo> pCounts = buildProvinceList();
        provinceAdapter = new ProvinceAdapter();
        provinceAdapter.setItems(pCounts);
        listView.setAdapter(provinceAdapter);
        provinceAdapter.notifyDataSetChanged();
        initHeader();
    }

    /**
     * The header is only a city_item row with its arrow hidden; its click handler is the way back
     * from the city list.
     */
    private void initHeader() {
        headerView = game.inflate(R.layout.city_item);
        ViewUtil.hide(headerView, R.id.arrow);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.setText(dialogView, R.id.mode, "");
                // The header is removed before the province adapter returns, so the province list
                // never shows the back row and the next province tap can add it once again.
                listView.removeHeaderView(headerView);
                listView.setAdapter(provinceAdapter);
                provinceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each row's name, id and city list come from the country entry's count; entries whose count
     * is zero or negative are skipped.
     */
    private ArrayList<ListInfo> buildProvinceList() {
        ArrayList<ListInfo> list = new ArrayList<ListInfo>();
        ArrayList<TitledCount> counts = CacheMgr.country.getAllCountries();

        for (int i = 0; i < counts.size(); i++) {
            TitledCount counted = counts.get(i);
            // The count works as a one-based id: a count of 3 gives index 2, name CITY_NAMES[2]
            // and id 3, while a count of 0 gives index -1 and is dropped.
            int index = counted.getCount() - 1;// id=counted.getCount()
            if (index >= 0) {
                ListInfo info = new ListInfo();
                info.setId(index + 1);
                info.setName(GameContext.CITY_NAMES[index] + " ("
                        + counted.getLabel() + ")");
                // Raw cast; CityAdapter later reads these items back as GeoPoint.
                info.setItems((ArrayList) CacheMgr.city
                        .findRecords(counted.getCount()));
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public View createContentView() {
        return GameContext.getInstance().inflate(R.layout.alert_search_city);
    }

    class ProvinceAdapter extends BaseListAdapter implements View.OnClickListener {

        @Override
        public int getLayoutId() {
            return R.layout.province_item;
        }

        @Override
        public void bindView(View v, Object item, int position) {
            ListInfo list = (ListInfo) getItem(position);
            // The holder keeps the row's current ListInfo, so onClick can tell which province a
            // recycled row shows without a position.
            ProvinceHolder holder = (ProvinceHolder) v.getTag();
            holder.province = list;
            StringBuilder sb = new StringBuilder(list.getName());
            ViewUtil.setText(holder.nameText, sb.toString());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = GameContext.getInstance().inflate(
                        getLayoutId());
                ProvinceHolder holder = new ProvinceHolder();
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.province);
                convertView.setTag(holder);
                // The listener is attached only when a row is first inflated; recycled rows keep
                // it, and bindView refreshes holder.province so clicks follow the current item.
                convertView.setOnClickListener(this);
            }

            bindView(convertView, getItem(position), position);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            ProvinceHolder holder = (ProvinceHolder) v.getTag();
            ListInfo info = holder.province;
            ViewUtil.setText(dialogView, R.id.mode, "");
            ViewUtil.setText(headerView, R.id.province, info.getName());
            cityAdapter.clear();
            cityAdapter.setItems(info.getItems());
            // The adapter is detached before addHeaderView because older Android ListView versions
            // reject adding a header after an adapter is set.
            listView.setAdapter(null);
            listView.addHeaderView(headerView);
            listView.setAdapter(cityAdapter);
            cityAdapter.notifyDataSetChanged();
        }

        class ProvinceHolder {
            public TextView nameText;
            public ListInfo province;
        }
    }

    public class CityAdapter extends BaseListAdapter implements View.OnClickListener {

        @Override
        public int getLayoutId() {
            return R.layout.city_item;
        }

        @Override
        public void bindView(View v, Object item, int position) {
            GeoPoint point = (GeoPoint) getItem(position);
            // Looks up the name table for the point's subtype, with the type code one-based: type
            // code 1 reads element 0.
            String cityName = GameContext.getCityNames(point.getSubtype())[point
                    .getTypeCode() - 1];
            CityHolder holder = (CityHolder) v.getTag();
            holder.province = (GeoPoint) getItem(position);
            ViewUtil.setText(holder.provinceText, TextUtil.colorText(cityName, GameContext.getInstance().getColor(R.color.k7_color6)));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = GameContext.getInstance().inflate(
                        getLayoutId());
                CityHolder holder = new CityHolder();
                holder.provinceText = (TextView) convertView
                        .findViewById(R.id.province);
                convertView.setTag(holder);
                convertView.setOnClickListener(this);
            }
            bindView(convertView, getItem(position), position);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // The dialog closes before the map moves, so the move happens with the list already
            // gone.
            close();
            CityHolder holder = (CityHolder) v.getTag();
            GeoPoint p = holder.province;
            MapPoint point = new MapPoint(p.getLatitude(), p.getLongitude());
            GameContext.getInstance().getMapView()
                    .moveTo(PositionUtil.toPosition(point), false, true);
        }

        class CityHolder {
            public TextView provinceText;
            public GeoPoint province;
        }
    }

    Callback dismissListener2 = new Callback() {
        @Override
        public void onCancel() {
            dialog.dismiss();
        }
    };

}
