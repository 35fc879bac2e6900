/*
 * Another debug screen, built on Jetpack Navigation. A bottom navigation bar is linked to the
 * NavController of the layout's nav host fragment, so tapping an item moves to the destination
 * with the same id. Options-menu items are routed through the same controller first.
 */
package com.syrovan;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.debug.LayoutIds;
import app.debug.ViewIds;

public class DebugActivityNv extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.debug_layout_main_for_navigation);
    BottomNavigationView view = (BottomNavigationView) findViewById(ViewIds.debug_nv_bottom);
    // Requires the layout to hold a NavHostFragment under this id; otherwise host is null and
    // getNavController throws.
    NavHostFragment host =
        (NavHostFragment)
            getSupportFragmentManager().findFragmentById(ViewIds.debug_nav_host_fragment);
    NavController controller = host.getNavController();
    // Bar selections navigate, and the selected item follows the current destination.
    NavigationUI.setupWithNavController(view, controller);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    NavController controller = Navigation.findNavController(this, ViewIds.debug_nav_host_fragment);
    // Navigates when the item's id matches a destination; otherwise the default menu handling
    // runs.
    return NavigationUI.onNavDestinationSelected(item, controller)
        || super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onSupportNavigateUp() {
    Navigation.findNavController(this, ViewIds.debug_nav_host_fragment);
    return super.onSupportNavigateUp();
  }
}
