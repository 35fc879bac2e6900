/*
 * Debug screen with three swipeable tabs, for coins, diamonds and a URL page, each backed by a
 * fragment in a ViewPager linked to a TabLayout. While it exists, it holds a binding to
 * DebugService. That binding keeps the service's bound flag set, which stops the service from
 * launching this screen again, and unbinding in onDestroy clears the flag. The close button
 * finishes the activity.
 */
package com.syrovan;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.debug.LayoutIds;
import app.debug.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class DebugActivity extends AppCompatActivity {

  /**
   * True from onServiceConnected until onServiceDisconnected.
   */
  public boolean serviceBound;
  public DebugService service;
  public TabLayout tabLayout;
  public ViewPager viewPager;
  public Button closeButton;
  /**
   * Position i holds the page titled tabTitles[i]; the list is filled once in onCreate.
   */
  public List<Fragment> fragments = new ArrayList<>();
  public String[] tabTitles = {"金币加减", "钻石加减", "URL"};

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = new Intent(this, DebugService.class);
    // Flags 0 omits BIND_AUTO_CREATE, so the connection completes only if DebugService already
    // exists; the binding is undone in onDestroy.
    bindService(intent, serviceConnection, 0);
    setContentView(LayoutIds.debug_layout_main);
    tabLayout = (TabLayout) findViewById(ViewIds.debug_id_tablayout);
    viewPager = (ViewPager) findViewById(ViewIds.debug_id_page);
    closeButton = (Button) findViewById(ViewIds.debug_id_close);
    // Insertion order sets the page positions 0, 1 and 2, which must line up with tabTitles.
    fragments.add(new DebugFragmentCoin());
    fragments.add(new DebugFragmentDiamond());
    fragments.add(new DebugFragmentOther());
    FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
    // The adapter must be set before setupWithViewPager, which builds the tabs from the adapter's
    // page titles.
    viewPager.setAdapter(fragmentAdapter);
    // 将TabLayout和ViewPager进行关联
    tabLayout.setupWithViewPager(viewPager);
    // Every callback is empty, so tab changes are handled only by the ViewPager link.
    tabLayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabReselected(TabLayout.Tab tab) {}

          @Override
          public void onTabSelected(TabLayout.Tab tab) {}

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}
        });
    closeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        });
  }

  /**
   * Inner class that serves the outer activity's fragment list and titles by position.
   */
  public class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }

    @Override
    public int getCount() {
      // Fixed at 3. fragments and tabTitles must each hold at least three entries, or getItem() and
      // getPageTitle index out of range.
      return 3;
    }
  }

  /**
   * The cast to LocalBinder works because DebugService is bound in the same process and returns
   * that binder from onBind.
   */
  public ServiceConnection serviceConnection =
      new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder serviceBind) {
          DebugService.LocalBinder binder = (DebugService.LocalBinder) serviceBind;
          service = binder.getService();
          serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
          serviceBound = false;
        }
      };

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the bindService in onCreate; once no client remains, DebugService's onUnbind clears
    // its bound flag, so a later shake can open this screen again.
    unbindService(serviceConnection);
  }
}
