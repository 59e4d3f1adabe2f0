/*
 * Enumerates chat message kinds, nearly all as sender and receiver pairs for each kind of content.
 */
package com.welnero.welnero.chatModules.ui.chat

enum class MessageType {
    SenderText,
    ReceiverText,
    SenderImage,
    ReceiverImage,
    SenderDocument,
    ReceiverDocument,
    SenderAudio,
    ReceiverAudio,
    SenderVideo,
    ReceiverVideo,
    SenderVideoLink,
    ReceiverVideoLink,
    SenderNonVideoLink,
    ReceiverNonVideoLink,
    SenderStory,
    ReceiverStory,
    SenderPost,
    ReceiverPost,
    SenderContact,
    ReceiverContact,
    SenderPostDelete,
    ReceiverPostDelete,
    SenderQuestionDelete,
    ReceiverQuestionDelete,
    /**
     * MissedCall is the only constant with no sender or receiver variant.
     */
    MissedCall,
    ReceiverReplyText,
    SenderReplyText,
    ReceiverQuestion,
    SenderQuestion,
}
