/*
 * Fills a Koin module by hand. invoke receives the ModuleDefinition, and for each of eight view
 * model classes it builds a factory lambda, wraps it in a BeanDefinition, appends that to
 * module.definitions, then binds ViewModel as an extra type. Constructor dependencies are fetched
 * through module.get() inside each lambda, so they are resolved when an instance is created, not
 * when invoke runs.
 */
package com.welnero.welnero.chatModules.di

import androidx.lifecycle.ViewModel
import com.welnero.welnero.callLogs.allCallLogs.CallLogsViewModel
import com.welnero.welnero.callLogs.missedCallLogs.MissedCallLogsViewModel
import com.welnero.welnero.cameraModule.ShareViewModel
import com.welnero.welnero.chatModules.mediaDocs.MediaDocsViewModel
import com.welnero.welnero.chatModules.ui.chat.ChatViewModel
import com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel
import com.welnero.welnero.chatModules.ui.groupChatListing.GroupListingViewModel
import com.welnero.welnero.chatModules.ui.nonContactUsers.NonContactViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition

// Registers every ViewModel factory as a non-singleton definition bound to ViewModel.
object ViewModelModules : Function1<ModuleDefinition, Unit> {
    override fun invoke(module: ModuleDefinition): Unit {
        // The dependency handed to GroupListingViewModel is inferred from its constructor
        // parameter, and every factory here ignores the ParameterList argument.
        var groupListingViewModel = { it: ParameterList -> GroupListingViewModel(module.get()) }
        // With isSingleton false, each request builds a fresh instance. With isEager false,
        // nothing is created until the first request. The empty name leaves the class alone to
        // identify the definition.
        val groupListingDefinition = BeanDefinition("", GroupListingViewModel::class, isSingleton = false, isEager = false, allowOverride = false, definition = groupListingViewModel)
        module.definitions.add(groupListingDefinition)
        // Binding adds ViewModel as a secondary type, so a lookup by ViewModel can also reach this
        // definition.
        groupListingDefinition.bind(ViewModel::class)


        var contactsViewModel = { it: ParameterList -> ContactsViewModel(module.get()) }
        val contactsDefinition = BeanDefinition("", ContactsViewModel::class, isSingleton = false, isEager = false, allowOverride = false, definition = contactsViewModel)
        module.definitions.add(contactsDefinition)
        contactsDefinition.bind(ViewModel::class)
        // ChatViewModel takes no constructor arguments, so its factory never calls module.get().
        var chatViewModel: ((ParameterList) -> ChatViewModel)? = { it: ParameterList -> ChatViewModel() }
        val chatDefinition: BeanDefinition<ChatViewModel>
        // Both branches build the same no-argument factory and add the definition before the
        // shared bind below.
        if (chatViewModel == null) {
            chatViewModel = { it: ParameterList -> ChatViewModel() }
            chatDefinition = BeanDefinition("", ChatViewModel::class, isSingleton = false, isEager = false, allowOverride = false, definition = chatViewModel)
            module.definitions.add(chatDefinition)
        } else {
            chatDefinition = BeanDefinition("", ChatViewModel::class, isSingleton = false, isEager = false, allowOverride = false, definition = chatViewModel)
            module.definitions.add(chatDefinition)
        }
        chatDefinition.bind(ViewModel::class)


        // CallLogsViewModel and MissedCallLogsViewModel each receive one dependency from the
        // module, resolved at creation time.
        var callLogsViewModel = { it: ParameterList -> CallLogsViewModel(module.get()) }
        val callLogsDefinition = BeanDefinition("", CallLogsViewModel::class, isSingleton = false, isEager = false, allowOverride = false, definition = callLogsViewModel)
        module.definitions.add(callLogsDefinition)
        callLogsDefinition.bind(ViewModel::class)


        var missedCallLogsViewModel = { it: ParameterList -> MissedCallLogsViewModel(module.get()) }
        val missedCallLogsDefinition = BeanDefinition("", MissedCallLogsViewModel::class, isSingleton = false, isEager = false, allowOverride = false, definition = missedCallLogsViewModel)
        module.definitions.add(missedCallLogsDefinition)
        missedCallLogsDefinition.bind(ViewModel::class)


        // ShareViewModel follows the same pattern: one module dependency, then add, then bind.
        var shareViewModel = { it: ParameterList -> ShareViewModel(module.get()) }
        val shareDefinition = BeanDefinition("", ShareViewModel::class, isSingleton = false, isEager = false, allowOverride = false, definition = shareViewModel)
        module.definitions.add(shareDefinition)
        shareDefinition.bind(ViewModel::class)


        var nonContactViewModel = { it: ParameterList -> NonContactViewModel(module.get()) }
        val nonContactDefinition = BeanDefinition("", NonContactViewModel::class, isSingleton = false, isEager = false, allowOverride = false, definition = nonContactViewModel)
        module.definitions.add(nonContactDefinition)
        nonContactDefinition.bind(ViewModel::class)


        // The last registration uses the same add-then-bind steps, and nothing else is added to
        // the module after it.
        var mediaDocsViewModel = { it: ParameterList -> MediaDocsViewModel(module.get()) }
        val mediaDocsDefinition = BeanDefinition("", MediaDocsViewModel::class, isSingleton = false, isEager = false, allowOverride = false, definition = mediaDocsViewModel)
        module.definitions.add(mediaDocsDefinition)
        mediaDocsDefinition.bind(ViewModel::class)


    }

}
