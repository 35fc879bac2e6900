/*
 * Pager adapter whose pages each show one list of gift items: one GiftShopPagerFragment is made
 * per list, and it is given its gifts directly.
 */
package app.dialog.pager;

import androidx.fragment.app.Fragment;

import com.garlenor.love.project.dialog.gift.GiftShopPagerFragment;
import com.garlenor.love.project.model.data.GiftConfigList;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class GiftShopPagerAdapter extends FragmentListPagerAdapter<List<GiftConfigList.ItemListBean>> {

    public GiftShopPagerAdapter(FragmentActivity host, FragmentManager fragmentManager) {
        super(host, fragmentManager);
    }

    @Override
    public Fragment createFragment(int position, List<GiftConfigList.ItemListBean> listData) {
        GiftShopPagerFragment shopPageFragment = GiftShopPagerFragment.newInstance();
        shopPageFragment.setGifts(listData);
        return shopPageFragment;
    }

    @Override
    public CharSequence getTitle(int position, List<GiftConfigList.ItemListBean> listData) {
        // Pages carry no title, so a tab strip bound to this pager shows no text.
        return null;
    }
}
