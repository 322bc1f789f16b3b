/*
 * Declares the single command CmsContentWork acts on: refreshing the content list.
 */
package com.alrolor.charamelmini.domain.service.cms_content

import com.alrolor.charamelmini.core.message.Command

sealed interface CmsContentWorkCommand : Command {
    data object RefreshList : CmsContentWorkCommand
}
