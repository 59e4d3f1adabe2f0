/*
 * Creates a new ChatViewModel with no dependencies each time Koin invokes this singleton function.
 */
package com.welnero.welnero.chatModules.di

import com.welnero.welnero.chatModules.ui.chat.ChatViewModel
import org.koin.core.parameter.ParameterList

object ChatViewModelFactory: Function1<ParameterList, ChatViewModel> {

    override fun invoke(it: ParameterList) = ChatViewModel()

}
