/*
 * Shows a list of Officer entries with their evolution status and opens the evolve window on tap.
 * All binding happens in getView, which inflates a row once, caches its views in a ViewHolder tag
 * and reuses the holder on recycled rows. bindView is empty, so nothing reaches the rows through
 * it. Each row gets a state label chosen by an ordered series of checks, a progress bar with
 * matching text, and an ItemClickListener bound to that row's officer.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.HeroEvolveSelectWindow;
import com.branelia.kingdoms.BD.ui.hero.HeroEvolveWindow;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.ProgressBar;

public class HeroListAdapter2 extends BaseListAdapter {

    @Override
    public int getLayoutId() {
        return R.layout.hero_list_item;
    }

    /**
     * Left empty; getView does all the binding itself.
     */
    @Override
    public void bindView(View view, Object object, int position) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            holder = new ViewHolder();
            holder.iconLayout = (ViewGroup) convertView
                    .findViewById(R.id.iconLayout);
            holder.qualityName = (TextView) convertView
                    .findViewById(R.id.qualityName);
            holder.heroName = (TextView) convertView
                    .findViewById(R.id.heroName);
            holder.heroLevel = (TextView) convertView
                    .findViewById(R.id.heroLevel);
            holder.state = (TextView) convertView
                    .findViewById(R.id.state);
            holder.addressTitle = (TextView) convertView
                    .findViewById(R.id.addressTitle);
            holder.address = (TextView) convertView
                    .findViewById(R.id.address);
            holder.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.progressBar);
            holder.progressDesc = (TextView) convertView
                    .findViewById(R.id.progressDesc);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses its cached lookups instead of searching the view tree again.
            holder = (ViewHolder) convertView.getTag();
        }

        Officer hero = (Officer) getItem(position);
        CardBinder.bindOfficer(holder.iconLayout, hero);
        holder.iconLayout.setOnClickListener(new ConditionalOpenListener(hero));
        ViewUtil.setText(holder.qualityName, hero.getTypeName());
        // The name is formatted from the template and type, unlike the display name used by the
        // other hero rows.
        ViewUtil.setText(holder.heroName, TextUtil.formatName(hero.getTemplate(), hero.getType()));
        ViewUtil.setText((View) holder.heroLevel, (Object) ("Lv:" + hero.getLevel()));
        // The order of checks decides the label: "可进化" (can evolve) wins over "MAX", which wins
        // over the advance check. That check shows either the officer's status text or "条件不足"
        // (conditions not met). An officer that can evolve always shows "可进化", even at its last
        // level.
        if(HeroEvolveSelectWindow.canEvolve(hero)){
            ViewUtil.setText(holder.state, TextUtil.colorText("可进化",R.color.k7_color7));
        }else if(hero.isLastLevel()){
            ViewUtil.setText(holder.state, TextUtil.colorText("MAX",R.color.k7_color8));
        } else{
            if(hero.canAdvance()){
                ViewUtil.setText(holder.state, TextUtil.colorText(hero.getStatusText(),R.color.k7_color8));
            } else{
                ViewUtil.setText(holder.state, TextUtil.colorText("条件不足",R.color.k7_color8));
            }

        }
        // The bar gets the same two values as the text below it, so they stay in step; for
        // example, 3 max slots and 10 max exp give the text "3/10".
        holder.progressBar.set(hero.getMaxSlots(),hero.getStats().getMaxExp());
        ViewUtil.setText(holder.progressDesc, "" + hero.getMaxSlots() + "/" + hero.getStats().getMaxExp());
        ViewUtil.setText((View) holder.addressTitle, (Object) "擅长兵种:");
        ViewUtil.setText((View) holder.address, (Object) hero.getNamesText());
        // A new listener on each bind makes a recycled row open the officer it now shows.
        convertView.setOnClickListener(new ItemClickListener(hero));
        return convertView;
    }

    private static class ViewHolder {
        ViewGroup iconLayout;
        TextView qualityName;
        TextView heroName;
        TextView heroLevel;
        TextView state;
        TextView addressTitle;
        TextView address;
        TextView progressDesc;
        ProgressBar progressBar;

    }

    private class ItemClickListener implements View.OnClickListener {
        private Officer hero;

        public ItemClickListener(Officer hero) {
            this.hero = hero;
        }

        @Override
        public void onClick(View v) {
            // At the last level, a toast says the officer has reached the top star rank and no
            // window opens.
            if(hero.isLastLevel()){
                GameContext.getInstance().showToast("该将领已进化至最高星级");
            }else{
                new HeroEvolveWindow(hero).open();
            }
        }
    }

}
