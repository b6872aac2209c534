package sc.stamp.appmaker.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Test
import sc.stamp.appmaker.model.composablehtml.html.ComposableNode
import sc.stamp.appmaker.model.composablehtml.html.Element
import sc.stamp.appmaker.model.composablehtml.html.TextNode

class ComposableHtmlTest {

    @Test
    fun parsesNestedTagsEntitiesAndInlineStyle() {
        val nodes = ComposableNode.parse("""<p style="color: #ff0000">Tea &amp; <b>cake</b><br>end</p><i>open""")

        val paragraph = nodes[0] as Element
        assertEquals("p", paragraph.tagName)
        assertEquals(Color.Red, paragraph.style.color)
        assertEquals(TextNode("Tea & "), paragraph.children[0])
        assertEquals(FontWeight.Bold, (paragraph.children[1] as Element).style.fontWeight)
        assertEquals("br", (paragraph.children[2] as Element).tagName)
        assertEquals(TextNode("end"), paragraph.children[3])
        assertEquals(Element("i", emptyMap(), listOf(TextNode("open"))), nodes[1])
    }
}
