/*
 * Renders a preview gallery of each entry in FdsDrawableResources.icons inside FdsTheme: a count
 * header, then a five-column grid showing each drawable at 24dp with its name beneath. Each
 * entry's type decides whether it is built as an ImageVector or loaded through painterResource.
 */
package com.fenrolix.library.fds.foundation.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.theme.FdsTheme

@Preview
@Composable
fun IconPreview() {
    FdsTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The count reads the same list the grid iterates, so the header always matches the
            // number of cells.
            Text(
                text = "Icon counts : ${FdsDrawableResources.icons.size}",
                modifier = Modifier.padding(8.dp),
                color = Color.White,
            )
            // With Fixed(5), 12 icons fill rows of 5, 5 and 2; cells narrow with the preview width
            // instead of the column count changing.
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier,
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(FdsDrawableResources.icons) { res ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Color.Unspecified draws the drawable in its own colors rather than the
                        // theme's content color.
                        Icon(
                            painter = if (res.type == ImgType.VECTOR) {
                                // Vector resources are parsed into an ImageVector, then wrapped in
                                // a remembered painter that recomposition reuses.
                                rememberVectorPainter(
                                    ImageVector.vectorResource(res.resId),
                                )
                            } else {
                                // PNG entries take this branch, loading the resource id directly.
                                painterResource(
                                    res.resId,
                                )
                            },
                            contentDescription = res.name,
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified,
                        )
                        Text(
                            text = res.name,
                            modifier = Modifier.padding(top = 2.dp),
                            color = Color.White,
                        )
                    }
                }
            }
        }
    }
}
