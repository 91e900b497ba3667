/*
 * Shows an alphabet-indexed section: a list of index characters whose taps send the chosen
 * character to clickChar, and a two-column grid of media items whose taps go to clickAction. When
 * a view holder is created, onCreateViewHolderCallback builds both adapters and the grid layout,
 * and wires arrow buttons that move the character list one position at a time. Scroll and layout
 * listeners on the character list call updatedScrollButtons, which shows or hides each arrow from
 * the visible positions. bindViewHolder only sets the binding's item and submits no list data to
 * either adapter.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.appinternal

import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionAlphabetIndexedBinding
import pl.draribex.foapp.view.mobile.gui.model.IndexCharUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.CardIndexCharUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer
import pl.draribex.foapp.view.mobile.gui.views.rv_decorator.VerticalGridListItemDecorator
import timber.log.Timber

data class AlphabetIndexSectionUiRenderer(
        private val clickChar : (charString : String) -> Unit,
        private val clickAction: (SectionItemUi) -> Unit,
) : BaseRenderer<SectionAlphabetIndexedBinding, AlphabetIndexedSectionUi>() {

    companion object {
        /**
         * Used for both the grid span and the decorator, so the decorator always matches the
         * column count.
         */
        const val ITEMS_COLUMN: Int  = 2
    }

    /**
     * One instance per renderer, shared by every view holder it creates.
     */
    private val verticalGridListItemDecorator = VerticalGridListItemDecorator(ITEMS_COLUMN)

    override fun onCreateViewHolderCallback(binding: SectionAlphabetIndexedBinding) {
        super.onCreateViewHolderCallback(binding)

        // Passes only the card's indexChar string on to the callback.
        val indexCharClick: (IndexCharUi) -> Unit = { card -> clickChar(card.indexChar) }

        // Only IndexCharUi items have a renderer in this adapter.
        val indexAlphabetAdapter = ClassRendererAdapter.Builder<RenderableListItem>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(IndexCharUi::class.java, CardIndexCharUiRenderer(indexCharClick))
                .build()


        binding.characterList.adapter = indexAlphabetAdapter

        // The character list's layout manager is not set here, yet every handler casts it to
        // LinearLayoutManager, so the layout must supply a compatible one or the cast throws.
        binding.itemLine.layoutManager = GridLayoutManager(binding.root.context, ITEMS_COLUMN, GridLayoutManager.VERTICAL, false)

        val genericMediaItemClick: (GenericMediaItemUi) -> Unit = { card -> clickAction(card) }

        val adapter: ClassRendererAdapter<RenderableListItem> = ClassRendererAdapter.Builder<RenderableListItem>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(GenericMediaItemUi::class.java, MediaItemWideScreenUiRenderer(genericMediaItemClick))
                .build()

        binding.itemLine.adapter = adapter

        // Remove first so that the decorator is never added twice
        binding.itemLine.removeItemDecoration(verticalGridListItemDecorator)
        binding.itemLine.addItemDecoration(verticalGridListItemDecorator)

        binding.forwardCharacter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // With 26 characters and positions 0 to 5 visible, last_visible is 5, max is 26,
                // and the list scrolls to position 6.
                val last_visible = (binding.characterList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val max = indexAlphabetAdapter.itemCount

                Timber.d("forwardCharacter.setOnClick last_visible=${last_visible} max=${max}")


                if (last_visible + 1 < max){
                    binding.characterList.smoothScrollToPosition(last_visible +1)
                    // Called at once, while the smooth scroll is still under way, so it sees the
                    // old positions; the scroll listener runs it again when the scroll state
                    // changes.
                    updatedScrollButtons(binding, indexAlphabetAdapter)
                }

            }
        })

        binding.backwardCharacter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var first_visible = (binding.characterList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                Timber.d("backwardCharacter.setOnClick fist_visible=${first_visible}")

                // A first_visible of 0 means the list is already at its start, and NO_POSITION
                // (-1) also fails this test, so neither case scrolls.
                if (first_visible > 0){

                    binding.characterList.smoothScrollToPosition(first_visible-1)
                    updatedScrollButtons(binding, indexAlphabetAdapter)
                }

            }
        })


        // Fires on each state change, including the move to idle after a scroll ends, when the
        // visible positions are final.
        binding.characterList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                Timber.d("addOnScrollListener ${newState}")
                updatedScrollButtons(binding, indexAlphabetAdapter)
            }
        })

        // Covers the first layout and size changes that happen without any scroll, so the arrows
        // are right before the user touches the list.
        binding.characterList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
            override fun onLayoutChange(
                    p0: View?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                    p4: Int,
                    p5: Int,
                    p6: Int,
                    p7: Int,
                    p8: Int
            ) {

                Timber.d("addOnLayoutChangeListener -> updatedScrollButtons")

                updatedScrollButtons(binding, indexAlphabetAdapter)
            }
        })

    }


    /**
     * Only sets the layout's item variable; the adapters and listeners are already set up at
     * creation.
     */
    override fun bindViewHolder(vh: BaseViewHolder<SectionAlphabetIndexedBinding>, item: AlphabetIndexedSectionUi) {
        vh.binding.item = item

    }

    // Hides the scroll arrows when the character list already shows its first or last item
    fun updatedScrollButtons(binding: SectionAlphabetIndexedBinding, adapter : RecyclerView.Adapter<*>?) {

        // A null adapter leaves both arrows as they are.
        if (adapter == null) return

        val first = (binding.characterList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // With 26 items, last is 25; an empty adapter gives -1, but then the visible positions are
        // NO_POSITION and the check below skips everything.
        val last = adapter.itemCount - 1
        val last_visible = (binding.characterList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()


        Timber.d("updatedScrollButtons 0==${first} ||| ${last}==${last_visible}")

        // Before the first layout, or when the list is empty, both arrows keep their previous
        // state.
        if (first != RecyclerView.NO_POSITION && last_visible != RecyclerView.NO_POSITION){
            if (first == 0){
                // INVISIBLE keeps the arrow's space in the layout, and clickability is turned off
                // as well.
                binding.backwardCharacter.visibility = INVISIBLE
                binding.backwardCharacter.isClickable = false
            }else{
                binding.backwardCharacter.visibility = VISIBLE
                binding.backwardCharacter.isClickable = true
            }


            // The forward arrow hides only once the very last character is visible.
            if (last_visible == last){
                binding.forwardCharacter.visibility = INVISIBLE
                binding.forwardCharacter.isClickable = false
            }else{
                binding.forwardCharacter.visibility = VISIBLE
                binding.forwardCharacter.isClickable = true
            }
        }



    }

    override fun getLayoutId(): Int = R.layout.section_alphabet_indexed


}
