/*
 * Pager adapter that inflates one data-binding layout per tab, binds the shared model to each
 * page's model variable, and uses the binding object itself as the page key.
 */
package au.com.calrevex.foalapp.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import au.com.calrevex.foalapp.BR
import timber.log.Timber

class BindingPagerAdapter(val model: Any,
  @LayoutRes val tabs: List<Int>,
  val tabTitles: List<String>?)
  : PagerAdapter() {
  override fun getCount() = tabs.size

  /**
   * With no titles list, every page title is null, and a list shorter than tabs throws on the
   * missing positions.
   */
  override fun getPageTitle(position: Int) = tabTitles?.let {
    it[position]
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(container.context),
      tabs[position], container, false)
    if (Timber.treeCount() > 0) Timber.d("Adding $binding ($position) to $container")
    container.addView(binding.root)
    binding.setVariable(BR.model, model)
    return binding
  }

  override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
    val binding = item as ViewDataBinding
    container.removeView(binding.root)
    binding.unbind()
  }

  /**
   * Matches a view to its page by comparing it with the binding root that instantiateItem added.
   */
  override fun isViewFromObject(view: View, viewObject: Any) = view == (viewObject as ViewDataBinding).root
}
