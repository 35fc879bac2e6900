/*
 * Builds the debug screen's navigation graph in code when the host creates its controller. The
 * graph has three fragment destinations, each tied to a view id and a page class, and starts on
 * the coin tab.
 */
package app.debug;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.syrovan.DebugFragmentCoin;
import com.syrovan.DebugFragmentDiamond;
import com.syrovan.DebugFragmentOther;

/**
 * The navigation host of DebugActivityNv. Debian's aapt takes no navigation resources, so its
 * graph, the three debug tabs under the ids of the bottom bar's menu, is built here.
 */
public class DebugNavHostFragment extends NavHostFragment {
    @Override
    protected void onCreateNavController(@NonNull NavController navController) {
        // The superclass registers the fragment navigator with the provider, so this call must
        // come before getNavigator(FragmentNavigator.class) below.
        super.onCreateNavController(navController);
        NavGraph graph = new NavGraph(navController.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        FragmentNavigator fragments = navController.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        graph.addDestination(tab(fragments, ViewIds.debugFragmentCoin, DebugFragmentCoin.class, "金币加减"));
        graph.addDestination(tab(fragments, ViewIds.debugFragmentDiamond, DebugFragmentDiamond.class, "钻石加减"));
        graph.addDestination(tab(fragments, ViewIds.debugFragmentOther, DebugFragmentOther.class, "URL"));
        // The graph needs a start destination before setGraph, because the host shows that
        // destination first.
        graph.setStartDestination(ViewIds.debugFragmentCoin);
        navController.setGraph(graph);
    }

    private static FragmentNavigator.Destination tab(FragmentNavigator navigator, int id, Class<?> page, String label) {
        FragmentNavigator.Destination destination = navigator.createDestination();
        destination.setId(id);
        // FragmentNavigator creates the page from this fully qualified name, so each page class
        // needs a public no-argument constructor.
        destination.setClassName(page.getName());
        destination.setLabel(label);
        return destination;
    }
}
