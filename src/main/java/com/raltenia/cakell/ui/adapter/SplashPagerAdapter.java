/*
 * Pages through a fixed array of resource ids, inflating one image page per position and loading
 * the id with Glide. ViewPager adds each page through instantiateItem and removes it in
 * destroyItem. The page view itself is the key object that isViewFromObject matches. A tap on a
 * page reports its position to the supplied listener.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.raltenia.cakell.R;
import com.raltenia.cakell.interfaces.ViewPagerItemClick;

public class SplashPagerAdapter extends PagerAdapter {
    private int[] images;
    private ViewPagerItemClick viewPagerItemClick;

    public SplashPagerAdapter(int[] images, ViewPagerItemClick viewPagerItemClick) {
        this.images = images;
        this.viewPagerItemClick = viewPagerItemClick;
    }

    @Override
    public  Object instantiateItem(final ViewGroup container, final int position) {
        // The remainder keeps the index inside the array. An empty array never reaches this line
        // because getCount then returns 0, so the modulo cannot divide by zero.
        int realPosition = position % images.length;
        Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_home_image, container, false);
        ImageView photo = view.findViewById(R.id.photo);
        Glide.with(photo.getContext()).load(images[realPosition]).into(photo);
        // The page has to be attached to the container here, since ViewPager expects
        // instantiateItem to add the view itself.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPagerItemClick.onItemClick(position);

            }
        });

        // The returned view becomes the key that destroyItem removes and isViewFromObject
        // compares.
        return view;
    }

    @Override
    public int getCount() {
        if (images != null) {
            return images.length;
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale when notifyDataSetChanged is called, so all
        // pages are destroyed and recreated.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
