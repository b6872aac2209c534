package app.error

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.rememberPlaceholderPainter
import app.theme.themeColors
import app.ui.text.withLetterSpacing
import app.ui.text.withLineHeight
import coil.compose.AsyncImage
import sc.stamp.appmaker.data.Article

/// Write a card to display the information about the specific article.
///
/// @param article The `Article` object which contains all the information about the specific
///                item that we want to display.
/// @param modifier The optional `Modifier` that we want to set for this card, so that it can
///                 be laid out appropriately within the context of the enclosing calling scope.
/// @param onClick The `Function` that we call when we click on a specific card, so that we can
///                 open the given article.  The card is only clickable when it is given.
@Composable
fun ArticleCard(article: Article, modifier: Modifier = Modifier, onClick: ((Article) -> Unit)? = null) {
    // The label is cut to one line and the title to two, each ending in an ellipsis when longer.
    Column(
        modifier = if (onClick != null) {
            // Remembered per article and handler, so recomposition reuses the same click lambda,
            // and a new article or onClick builds a new one. Kind 0 makes the dispatcher call
            // onClick with this article.
            modifier.clickable(onClick = remember(article, onClick) { ActionDispatcher(onClick, 0, article) })
        } else {
            // Without onClick no clickable modifier is added, so the card takes no clicks and
            // shows no press indication.
            modifier
        }
    ) {
        //Incorporate the image from the specified URL, keeping its aspect ratio.
        AsyncImage(
            model = article.imageUrl,
            placeholder = rememberPlaceholderPainter(NullSupplier),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.58f),
            contentDescription = null
        )
        // The image height is its width divided by 1.58, so a 316 dp wide card gets a 200 dp
        // image. 8 dp then separates it from the label.
        Spacer(modifier = Modifier.height(8.dp))
        //Now that we've dealt with the image we will do the label and the title.
        Text(
            text = article.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTextStyle.current
                .copy(
                    color = themeColors(LocalContext.current, LocalInspectionMode.current).text,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                .withLineHeight(1.4f)
                .withLetterSpacing(0.02f)
        )
        //Now we actually put the title for the article
        Text(
            text = article.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTextStyle.current
                .copy(
                    color = themeColors(LocalContext.current, LocalInspectionMode.current).text,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                .withLineHeight(1.4f)
                .withLetterSpacing(0.02f)
        )
    }
}
