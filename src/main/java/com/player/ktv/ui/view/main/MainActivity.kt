package com.player.ktv.ui.view.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.player.ktv.R
import com.player.ktv.databinding.ActivityMainBinding
import com.player.ktv.ui.view.main.base.BaseActivity

/**
 * Hosts the four screens of navigation_graph; the bottom bar switches between them and the
 * options menu opens the search and menu screens.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title is shown by activity_main_title, so the toolbar's own title stays empty.
        binding.activityMainToolbar.title = ""
        setSupportActionBar(binding.activityMainToolbar)

        // nav_host_fragment in activity_main must be a NavHostFragment, or the cast throws.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Bottom bar item ids must equal destination ids in the graph for a tap to switch screens.
        NavigationUI.setupWithNavController(binding.bottomBar, navHostFragment.navController)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_options_menu, menu)
        // Returning true shows the menu.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.main_menu_search -> startActivity(Intent(this, SearchActivity::class.java))
            R.id.main_menu_menu -> startActivity(Intent(this, MenuActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items return true so the event goes no further.
        return true
    }
}
