/*
 * Shows one pager card with an image, a title and an action button. newInstance writes the item's
 * square image URL, id, title and type ordinal into the arguments bundle. onCreate reads them back
 * into the public fields, and onCreateView inflates the binding and fills the views from those
 * fields.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.databinding.CardPageBannerFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi

/**
 * Single item representation in a [HeroSectionPagerAdapter] pager.
 */
class CardPageBannerFragment : BaseFragment() {

    /**
     * Keeps NO_ID until the arguments are read.
     */
    var itemId: Int = IxdaDorItem.NO_ID
    lateinit var itemType: IxdaDorItem.Type
    lateinit var itemTitle: String
    lateinit var itemImageUrl: String

    private var binding: CardPageBannerFragmentBinding by autoCleared()


    private fun initArgsArguments() {
        // The fragment is expected to be built through newInstance, because without arguments the
        // lateinit fields below are never set.
        arguments?.let {
            itemImageUrl = it.getString(ARGS_IMAGE, "")
            itemTitle = it.getString(ARGS_TITLE, "")
            // getInt gives 0, not NO_ID, when the key is absent.
            itemId = it.getInt(ARGS_ID)
            // The type is stored as its enum ordinal, so a stored 2 maps back to the third entry
            // of values(). Writing and reading therefore rely on the same enum order.
            itemType = IxdaDorItem.Type.values()[it.getInt(ARGS_TYPE)]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before onCreateView, so the fields are filled by the time
        // setupUi uses them.
        initArgsArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardPageBannerFragmentBinding.inflate(inflater)
        setupUi()
        return binding.root
    }

    fun setupUi() {
        ImageBinding.setSrc(binding.image, itemImageUrl)
        binding.title.text = itemTitle
        binding.action.setOnClickListener {
            Toast.makeText(context, "Not implemented yet!", Toast.LENGTH_LONG).show()
        }
    }

    companion object {

        private const val ARGS_IMAGE = "args image"
        private const val ARGS_ID = " id "
        private const val ARGS_TITLE = "title"
        private const val ARGS_TYPE = "type"

        /**
         * Each key written here must match the one read in initArgsArguments.
         */
        fun newInstance(sectionItem: SectionItemUi) = CardPageBannerFragment().apply {
            arguments = Bundle().also {
                with(sectionItem) {
                    it.putString(ARGS_IMAGE, squareImage)
                    it.putInt(ARGS_ID, id)
                    it.putString(ARGS_TITLE, title)
                    it.putInt(ARGS_TYPE, type.ordinal)
                }
            }
        }
    }
}
