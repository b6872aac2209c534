#!/bin/bash
# pom.xml = pom.head.xml + rendered flattened deps + pom.tail.xml
cd "$(dirname "$0")/.."
{ cat tools/pom.head.xml; python3 tools/render-deps.py "${1:-tools/flat.txt}"; cat tools/pom.tail.xml; } > pom.xml
