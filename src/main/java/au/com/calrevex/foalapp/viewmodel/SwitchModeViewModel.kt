/*
 * Base for mode-switch confirmation prompts, with no title, the switch prompt message and yes/no
 * buttons. Subclasses define confirm.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.view.PromptDialogViewModel

abstract class SwitchModeViewModel: PromptDialogViewModel(null, R.string.switch_prompt) {
    override val positiveButton = R.string.yes
    override val negativeButton = R.string.no
}
