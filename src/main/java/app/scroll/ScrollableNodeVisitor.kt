package app.scroll

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import base.TraversalOwner
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import node.BlockingNode

/**
 * mode picks the rule: 0 and 1 return a TraverseDescendantsAction, any other value returns a
 * Boolean that is false once changed is set.
 */
class ScrollableNodeVisitor(val changed: Ref.BooleanRef, val mode: Int) : Lambda<Any>(1), (Any?) -> Any {

  /**
   * Always builds mode 0; owner and node are not kept.
   */
  constructor(owner: TraversalOwner, node: ScrollNode, changed: Ref.BooleanRef) : this(changed, 0)

  override fun invoke(node: Any?): Any {
    when (mode) {
      0 -> {
        if (!(node as ScrollNode).active) {
          // An inactive node ends only its own subtree, and siblings are still visited.
          return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        this.changed.element = this.changed.element
        return TraverseDescendantsAction.ContinueTraversal
      }
      1 -> {
        if ((node as BlockingNode).blocking) {
          // The first blocking node clears changed and stops the whole walk, so later nodes cannot
          // set it again.
          this.changed.element = false
          return TraverseDescendantsAction.CancelTraversal
        } else {
          return TraverseDescendantsAction.ContinueTraversal
        }
      }
      else -> {
        val traversable = node as TraversableNode
        // The flag only accumulates: once true it stays true for the rest of the walk.
        this.changed.element = this.changed.element || (traversable as ScrollableContainerNode).q
        return !this.changed.element
      }
    }
  }
}
